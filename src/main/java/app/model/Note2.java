package app.model;

import android.annotation.SuppressLint;

import g8.j_2;

import io.realm.RealmObject;
import io.realm.g1_2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The id is this note's date formatted to the millisecond, so two notes built with the same date
 * get the same id.
 */
@SuppressLint("SimpleDateFormat")
public class Note2 extends RealmObject implements g1_2 {
    public String id;

    public Date date;
    public String title;
    public String body;

    public Date createdAt;
    public boolean synced;

    public Note2(){
        // Mask 63 sets every bit this constructor reads: date and createdAt take the current time,
        // and title and body stay null.
        this(null, null ,null,63);
        if (this instanceof j_2) {
            ((j_2) this).y();
        }
    }

    // Each set bit in mask replaces the matching value with its default
    public Note2(
            Date date,
            String string,
            String body,
            int mask
    ){
        Date createdAt = null;
        String id;
        if ((mask & 1) != 0) {
            id = "";
        } else {
            id = null;
        }
        // With bit 2 clear, the caller's date must not be null, because the id below is formatted
        // from it and formatting a null date throws.
        if ((mask & 2) != 0) {
            date = new Date();
        }
        if ((mask & 4) != 0) {
            string = null;
        }
        if ((mask & 8) != 0) {
            body = null;
        }
        if ((mask & 0x10) != 0) {
            createdAt = new Date();
        }
        boolean isProxy = this instanceof j_2;
        if (isProxy) {
            ((j_2) this).y();
        }
        this.d(id);
        this.h(date);
        this.q(string);
        this.t(body);
        this.f(createdAt);
        // A new note always starts unsynced, whatever the mask.
        this.b(false);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");// 设置简单日期格式
        // the id is replaced by the formatted date
        id = df.format(j());
        // This replaces the id chosen by bit 1, so that bit never decides the stored id.
        this.d(id);
        if (isProxy) {
            ((j_2) this).y();
        }
    };

    @Override
    public String A() {
        return body;
    }

    @Override
    public boolean a() {
        return synced;
    }

    @Override
    public void b(boolean synced) {
        this.synced = synced;
    }

    @Override
    public String c() {
        return id;
    }

    @Override
    public void d(String id) {
        this.id = id;
    }

    @Override
    public Date e() {
        return createdAt;
    }

    @Override
    public void f(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void h(Date date) {
        this.date = date;
    }

    @Override
    public Date j() {
        return date;
    }

    @Override
    public String m() {
        return title;
    }

    @Override
    public void q(String title) {
        this.title = title;
    }

    @Override
    public void t(String body) {
        this.body = body;
    }
}
