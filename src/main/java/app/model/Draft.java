/*
 * Draft is a persisted Realm record holding an owning Profile plus published and synced flags. Its
 * constructors inject the proxy context for RealmObjectProxy instances and store an empty id,
 * false flags and no owner through the setters. They then set the id to the current time formatted
 * to the millisecond.
 */
package app.model;

import android.annotation.SuppressLint;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class Draft extends RealmObject {
    @PrimaryKey
    public String id;

    public Profile owner;
    public boolean published;
    public boolean synced;

    public Draft(){
        this(0);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Draft(
            int flags
    ){
        boolean isProxy = this instanceof RealmObjectProxy;
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The empty id is a placeholder overwritten a few lines later by the timestamp id.
        this.setId("");
        this.setPublished(false);
        this.setBasicTheme(null);
        this.setSynced(false);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");// 设置简单日期格式
        // the id is replaced by the current time
        String id = df.format(new Date());
        this.setId(id);
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    };

    /**
     * setBasicTheme and getTheme are the write and read accessors for owner.
     */
    public void setBasicTheme(Profile owner) {
        this.owner = owner;
    }

    public Profile getTheme() {
        return owner;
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

    public void setPublished(boolean published) {
        this.published = published;
    }

    public boolean isPublished() {
        return published;
    }
}
