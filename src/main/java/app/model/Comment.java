package app.model;

import android.annotation.SuppressLint;

import g8.j_2;

import io.realm.RealmObject;
import io.realm.k1_2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The id comes from the creation time, not from the date field, so a comment's id and date can
 * differ.
 */
@SuppressLint("SimpleDateFormat")
public class Comment extends RealmObject implements k1_2 {
    public String id;

    public Date date;

    public String text;
    public Profile author;
    public Date createdAt;
    public Date updatedAt;
    public boolean synced;

    public Comment(){
        // Mask 127 makes date, createdAt and updatedAt the current time and author null.
        this(null,null,127);
        if (this instanceof j_2) {
            ((j_2) this).y();
        }
    }

    // Each set bit in mask replaces the matching value with its default
    public Comment(
            Date date,
            Profile author,
            int mask
    ){
        String id;
        if ((mask & 1) != 0) {
            id = "";
        } else {
            id = null;
        }
        if ((mask & 2) != 0) {
            date = new Date();
        }
        if ((mask & 8) != 0) {
            author = null;
        }
        Date createdAt;
        if ((mask & 0x10) != 0) {
            createdAt = new Date();
        } else {
            createdAt = null;
        }
        Date updatedAt;
        if ((mask & 0x20) != 0) {
            updatedAt = new Date();
        } else {
            updatedAt = null;
        }
        boolean isProxy = this instanceof j_2;
        if (isProxy) {
            ((j_2) this).y();
        }
        this.d(id);
        this.h(date);
        // The text always starts null, because no constructor argument supplies it.
        this.u(null);
        this.l(author);
        this.f(createdAt);
        this.g(updatedAt);
        // A new comment always starts unsynced.
        this.b(false);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");// 设置简单日期格式
        // the id is replaced by the current time
        id = df.format(new Date());
        // Comments created within the same millisecond get the same id.
        this.d(id);
        if (isProxy) {
            ((j_2) this).y();
        }
    };

    @Override
    public String E() {
        return text;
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
    public void g(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void h(Date date) {
        this.date = date;
    }

    @Override
    public Date i() {
        return updatedAt;
    }

    @Override
    public Date j() {
        return date;
    }

    @Override
    public void l(Profile author) {
        this.author = author;
    }

    @Override
    public void u(String text) {
        this.text = text;
    }

    @Override
    public Profile z() {
        return author;
    }
}
