/*
 * Note2 is a persisted Realm record with a date, a title, a body, a creation timestamp and a
 * synced flag. Both constructors go through the masked one, which picks defaults from bits of
 * mask, injects the proxy context for RealmObjectProxy instances and writes each field through its
 * setter. It then replaces the id with the note's date formatted to the millisecond. The remaining
 * methods are accessors whose names do not match the fields they read or write.
 */
package app.model;

import android.annotation.SuppressLint;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class Note2 extends RealmObject {
    @PrimaryKey
    public String id;

    public Date date;
    public String title;
    public String body;

    public Date createdAt;
    public boolean synced;

    public Note2(){
        // 63 sets bits 1 through 0x20. The date and creation time become the current time, title
        // and body become null, and id starts empty.
        this(null, null ,null,63);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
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
        boolean isProxy = this instanceof RealmObjectProxy;
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setId(id);
        this.setDate(date);
        // The second parameter goes into title and body goes into body; getGroupId and getEmojiId
        // read them back.
        this.setEmojiGroupName(string);
        this.setEmojiName(body);
        this.setCreatedAt(createdAt);
        this.setSynced(false);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");// 设置简单日期格式
        // the id is replaced by the formatted date
        id = df.format(getDate());
        this.setId(id);
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    };

    public String getEmojiId() {
        return body;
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

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public String getGroupId() {
        return title;
    }

    public void setEmojiGroupName(String title) {
        this.title = title;
    }

    public void setEmojiName(String body) {
        this.body = body;
    }
}
