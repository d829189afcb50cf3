/*
 * Comment is a persisted Realm record holding text, an author Profile, a date, creation and update
 * timestamps and a synced flag. Both constructors go through the masked one, which fills defaults
 * from bits of mask, injects the proxy's object context for RealmObjectProxy instances and stores
 * each field through its setter. It ends by replacing the id with the current time formatted to
 * the millisecond. The other methods are accessors, some under names that differ from the fields
 * they touch.
 */
package app.model;

import android.annotation.SuppressLint;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class Comment extends RealmObject {
    @PrimaryKey
    public String id;

    public Date date;

    public String text;
    public Profile author;
    public Date createdAt;
    public Date updatedAt;
    public boolean synced;

    public Comment(){
        // 127 sets every bit the masked constructor tests. The date and the creation and update
        // times become the current time, author becomes null, and id starts empty.
        this(null,null,127);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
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
        // Bit 4 is not tested; text is set to null below whatever the mask holds.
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
        boolean isProxy = this instanceof RealmObjectProxy;
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setId(id);
        this.setDate(date);
        this.setText(null);
        this.setTheme(author);
        this.setCreatedAt(createdAt);
        this.setUpdatedAt(updatedAt);
        this.setSynced(false);
        // Unlike Album, the id comes from a fresh reading of the current time rather than from the
        // date field, so a caller-supplied date does not change the id.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");// 设置简单日期格式
        // the id is replaced by the current time
        id = df.format(new Date());
        this.setId(id);
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    };

    /**
     * getCss returns the text field.
     */
    public String getCss() {
        return text;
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

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public Date getDate() {
        return date;
    }

    /**
     * setTheme and getTheme write and read the author field.
     */
    public void setTheme(Profile author) {
        this.author = author;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Profile getTheme() {
        return author;
    }
}
