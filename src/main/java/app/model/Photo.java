/*
 * Photo is a persisted Realm record for one entry of an Album's photo list, carrying a position, a
 * url, creation and update timestamps and a synced flag. Both constructors go through the masked
 * one, which picks defaults from mask bits, injects the proxy context for RealmObjectProxy
 * instances and writes each field through its setter. Unlike the other models here, the id is kept
 * as given rather than replaced by a timestamp.
 */
package app.model;

import android.annotation.SuppressLint;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class Photo extends RealmObject {
    @PrimaryKey
    public String id;

    public long position;
    public String url;
    public Date createdAt;
    public Date updatedAt;
    public boolean synced;

    public Photo(){
        // 63 includes bits 1, 8 and 0x10, so the default photo gets an empty id and current
        // creation and update times.
        this(null, 63);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Each set bit in mask replaces the matching value with its default
    public Photo(String id, int mask){
        // With bit 1 clear, the caller's id, including null, is stored unchanged.
        if ((mask & 1) != 0) {
            id = "";
        }
        Date createdAt;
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
        boolean isProxy = this instanceof RealmObjectProxy;
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setId(id);
        // Position and url start at 0 and null regardless of mask.
        this.setPosition(0L);
        this.setUrl(null);
        this.setCreatedAt(createdAt);
        this.setUpdatedAt(updatedAt);
        this.setSynced(false);
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    };

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public long getPosition() {
        return position;
    }
}
