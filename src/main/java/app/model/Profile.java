/*
 * Profile is a persisted Realm record with a name, a JSON string, a creation timestamp and a
 * synced flag; Comment and Draft point to it. Both constructors go through the masked one, which
 * fills defaults from mask bits, injects the proxy context for RealmObjectProxy instances and
 * writes each field through its setter. It then replaces the id with the current time formatted to
 * the millisecond.
 */
package app.model;

import android.annotation.SuppressLint;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class Profile extends RealmObject {
    @PrimaryKey
    public String id;
    public String name;
    public Date createdAt;
    public boolean synced;
    public String json;

    public Profile(){
        // 31 sets bits 1 through 0x10, so id, name and json start as empty strings and createdAt
        // is the current time.
        this(null,null,31);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Each set bit in mask replaces the matching value with its default
    public Profile(
            String name,
            String json,
            int mask
    ){
        Date createdAt = null;
        String id;
        if ((mask & 1) != 0) {
            id = "";
        } else {
            id = null;
        }
        // Defaults here are empty strings, not null, so a default profile never has a null name or
        // json.
        if ((mask & 2) != 0) {
            name = "";
        }
        if ((mask & 4) != 0) {
            json = "";
        }
        if ((mask & 8) != 0) {
            createdAt = new Date();
        }
        boolean isProxy = this instanceof RealmObjectProxy;
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setId(id);
        this.setName(name);
        this.setJson(json);
        this.setCreatedAt(createdAt);
        this.setSynced(false);
        // The id and createdAt come from two separate clock reads, so they can differ by a
        // millisecond or more.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");// 设置简单日期格式
        // the id is replaced by the current time
        id = df.format(new Date());
        this.setId(id);
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    };

    public String getName() {
        return name;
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

    public String getJson() {
        return json;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
