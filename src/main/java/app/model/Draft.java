package app.model;

import android.annotation.SuppressLint;

import g8.j_2;

import io.realm.RealmObject;
import io.realm.o1_2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A new draft is always unpublished, unsynced and without an owner. Its id is the creation time to
 * the millisecond.
 */
@SuppressLint("SimpleDateFormat")
public class Draft extends RealmObject implements o1_2 {
    public String id;

    public Profile owner;
    public boolean published;
    public boolean synced;

    public Draft(){
        this(0);
        if (this instanceof j_2) {
            ((j_2) this).y();
        }
    }

    public Draft(
            int flags
    ){
        boolean isProxy = this instanceof j_2;
        if (isProxy) {
            ((j_2) this).y();
        }
        // The empty id holds only until the time-based id below replaces it.
        this.d("");
        this.o(false);
        this.D(null);
        this.b(false);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");// 设置简单日期格式
        // the id is replaced by the current time
        String id = df.format(new Date());
        // Drafts created within the same millisecond share an id.
        this.d(id);
        if (isProxy) {
            ((j_2) this).y();
        }
    };

    @Override
    public void D(Profile owner) {
        this.owner = owner;
    }

    @Override
    public Profile G() {
        return owner;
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
    public void o(boolean published) {
        this.published = published;
    }

    @Override
    public boolean p() {
        return published;
    }
}
