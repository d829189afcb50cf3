package app.model;

import android.annotation.SuppressLint;

import g8.j_2;

import io.realm.RealmObject;
import io.realm.m1_2;

import java.util.Date;

/**
 * Unlike the other models here, the id is never replaced by a timestamp: it stays as bit 1 or the
 * caller left it.
 */
@SuppressLint("SimpleDateFormat")
public class Photo extends RealmObject implements m1_2 {
    public String id;

    public long position;
    public String url;
    public Date createdAt;
    public Date updatedAt;
    public boolean synced;

    public Photo(){
        // Mask 63 gives an empty id and sets both timestamps to now, so a default photo has an
        // empty id.
        this(null, 63);
        if (this instanceof j_2) {
            ((j_2) this).y();
        }
    }

    // Each set bit in mask replaces the matching value with its default
    public Photo(String id, int mask){
        // With bit 1 clear, the argument is stored as given, including null.
        if ((mask & 1) != 0) {
            id = "";
        }
        Date createdAt;
        // Here createdAt is bit 8 and updatedAt is bit 0x10; Album uses 0x10 and 0x20 for the same
        // fields.
        if ((mask & 8) != 0) {
            createdAt = new Date();
        } else {
            createdAt = null;
        }
        Date updatedAt;
        if ((mask & 0x10) != 0) {
            updatedAt = new Date();
        } else {
            updatedAt = null;
        }
        boolean isProxy = this instanceof j_2;
        if (isProxy) {
            ((j_2) this).y();
        }
        this.d(id);
        // Whatever the mask, position starts at 0, url at null and synced at false.
        this.k(0L);
        this.C(null);
        this.f(createdAt);
        this.g(updatedAt);
        this.b(false);
        if (isProxy) {
            ((j_2) this).y();
        }
    };

    @Override
    public void C(String url) {
        this.url = url;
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
    public Date i() {
        return updatedAt;
    }

    @Override
    public void k(long position) {
        this.position = position;
    }

    @Override
    public String w() {
        return url;
    }

    @Override
    public long x() {
        return position;
    }
}
