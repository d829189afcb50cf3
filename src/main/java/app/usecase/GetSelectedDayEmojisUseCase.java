package app.usecase;

import com.obdarel.sosonote.domain.model.UserQuanoDexKt;

import app.theme.repository.QuanoDexRepository;

import entity.UserDayEmojiEntity;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.OsResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

import collections.CollectionUtils;
import collections.IterableUtils;

import coroutines.Continuation;

import database.RealmProvider;

import logging.Logger;

import jvm.Intrinsics;

public final class GetSelectedDayEmojisUseCase extends DispatcherUseCase {
    public final QuanoDexRepository quanoDexRepository;

    /**
     * Realm instances are thread-confined, so opening, reading and closing all happen within one
     * call on this dispatcher's thread.
     */
    public GetSelectedDayEmojisUseCase(QuanoDexRepository quanoDexRepository) {
        super(Dispatchers.getMain());
        Intrinsics.checkNotNullParameter(quanoDexRepository, "quanoDexRepository");
        this.quanoDexRepository = quanoDexRepository;
    }

    @Override
    public final Object execute(Object parameters, Continuation continuation) {
        return execute(continuation);
    }

    /**
     * Returns domain models for the entities whose isDeleted is false, in result order; an empty
     * table gives an empty list.
     */
    public final Object execute(Continuation continuation) {
        Realm realm = RealmProvider.getRealm();
        Logger.log("[RealmInstance] getSelectedDayEmojis, realm= " + realm);
        // Deleted rows are filtered in memory, so every entity is loaded and iterated.
        RealmResults results = realm.where(UserDayEmojiEntity.class).findAll();
        ArrayList visible = new ArrayList<>();
        OsResults.Iterator iterator = results.new ResultsIterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (!((UserDayEmojiEntity) item).isDeleted()) {
                visible.add(item);
            }
        }
        List models = CollectionUtils.toList(visible);
        Object lock = Realm.staticLock;
        // Detach the objects so they stay usable after the realm is closed.
        ArrayList copies = new ArrayList<>(models.size());
        // One cache is shared across all copies, so an object reached from several entities is
        // copied once.
        HashMap cache = new HashMap<>();
        for (RealmModel model : (List<RealmModel>) models) {
            // Both checks throw if the object or the realm is no longer usable, before any copy is
            // made.
            Realm.checkValidObject(model);
            realm.checkIfValid();
            copies.add(realm.configuration.schemaMediator.createDetachedCopy(model, cache));
        }
        // Must follow the copy loop: managed objects become unusable once the realm closes, and
        // only detached copies are read below.
        realm.close();
        ArrayList emojis = new ArrayList<>(IterableUtils.sizeOrDefault(10, copies));
        for (UserDayEmojiEntity entity : (ArrayList<UserDayEmojiEntity>) copies) {
            emojis.add(UserQuanoDexKt.toDomain(entity));
        }
        return emojis;
    }
}
