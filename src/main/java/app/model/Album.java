/*
 * Album is a persisted Realm record that groups Photo entries under a name and a date, with
 * creation and update timestamps and a synced flag. Both constructors go through the masked one.
 * That constructor picks defaults from bits of mask and injects the proxy's object context when
 * the instance is a RealmObjectProxy. It then writes every field through its setter, which a proxy
 * subclass can override, and finally replaces the id with the album date formatted to the
 * millisecond.
 */
package app.model;

import android.annotation.SuppressLint;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class Album extends RealmObject {
    @PrimaryKey
    public String id;

    public Date date;
    public String name;

    public RealmList<Photo> photos;
    public Date createdAt;
    public Date updatedAt;
    public boolean synced;

    public Album(){
        // 127 sets bits 1 through 0x40. The new album therefore gets an empty id, the current
        // date, a null name, an empty photo list and current creation and update times before the
        // id is recomputed.
        this(null, null ,null,127);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Each set bit in mask replaces the matching value with its default
    public Album(
            Date date,
            String name,
            RealmList photos,
            int mask
    ){
        Date updatedAt = null;
        String id;
        // Whatever id becomes here is only a placeholder; it is overwritten below once the date is
        // known.
        if ((mask & 1) != 0) {
            id = "";
        } else {
            id = null;
        }
        if ((mask & 2) != 0) {
            date = new Date();
        }
        if ((mask & 4) != 0) {
            name = null;
        }
        if ((mask & 8) != 0) {
            photos = new RealmList<Photo>();
        }
        Date createdAt;
        if ((mask & 0x10) != 0) {
            createdAt = new Date();
        } else {
            createdAt = null;
        }
        if ((mask & 0x20) != 0) {
            updatedAt = new Date();
        }
        // The context is injected before the setters run and again after the final id write, so a
        // proxy instance has its context around every field assignment.
        boolean isProxy = this instanceof RealmObjectProxy;
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setId(id);
        this.setDate(date);
        this.setContent(name);
        this.setPhotos(photos);
        this.setCreatedAt(createdAt);
        this.setUpdatedAt(updatedAt);
        this.setSynced(false);
        // With this pattern the id reads year-month-day hour:minute:second:milliseconds. The date
        // must not be null here because it is formatted into the id, so a caller that clears bit 2
        // must pass a date.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");// 设置简单日期格式
        // the id is replaced by the formatted date
        id = df.format(getDate());
        this.setId(id);
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    };

    public void setContent(String name) {
        this.name = name;
    }

    public String getContent() {
        return name;
    }

    public RealmList getPhotos() {
        return photos;
    }

    public void setPhotos(RealmList photos) {
        this.photos =  photos;
    }

    public boolean isDeleted() {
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

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
