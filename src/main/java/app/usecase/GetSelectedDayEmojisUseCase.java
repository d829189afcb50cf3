/*
 * Loads every Note2 from the Realm given by RealmProvider, drops those marked deleted, detaches
 * the rest and maps each one to a UserQuanoDex. All the work runs synchronously inside execute.
 * The parameters and continuation are unused, and the main dispatcher is handed to the base class.
 */
package app.usecase;

import com.obdarel.sosonote.domain.model.UserQuanoDex;
import com.obdarel.sosonote.domain.model.UserQuanoDexKt;

import app.theme.repository.QuanoDexRepository;

import app.model.Note2;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import database.RealmProvider;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class GetSelectedDayEmojisUseCase extends DispatcherUseCase<Object, List<UserQuanoDex>> {
    public final QuanoDexRepository quanoDexRepository;

    public GetSelectedDayEmojisUseCase(QuanoDexRepository quanoDexRepository) {
        super(Dispatchers.getMain());
        Intrinsics.checkNotNullParameter(quanoDexRepository, "quanoDexRepository");
        this.quanoDexRepository = quanoDexRepository;
    }

    @Override
    public final Object execute(Object parameters, Continuation continuation) {
        return execute(continuation);
    }

    public final Object execute(Continuation continuation) {
        Realm realm = RealmProvider.getRealm();
        Timber.d("[RealmInstance] getSelectedDayEmojis, realm= " + realm);
        RealmResults results = realm.where(Note2.class).findAll();
        ArrayList visible = new ArrayList<>();
        Iterator iterator = results.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Filtering happens on live objects before copying, so deleted notes are never
            // detached. With five notes of which two are deleted, three reach the result.
            if (!((Note2) item).isDeleted()) {
                visible.add(item);
            }
        }
        List models = CollectionsKt.toList(visible);
        // Detach the objects so they stay usable after the realm is closed.
        List copies = realm.copyFromRealm(models);
        // Closing comes only after copyFromRealm, since live results cannot be read once the realm
        // is closed; the mapping below reads only the detached copies.
        realm.close();
        // The size of copies is used as the capacity, matching the one-to-one mapping that
        // follows.
        ArrayList emojis = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(copies, 10));
        for (Note2 entity : (List<Note2>) copies) {
            emojis.add(UserQuanoDexKt.toDomain(entity));
        }
        return emojis;
    }
}
