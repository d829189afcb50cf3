/*
 * A suspend block that writes one QuanoDexListResultDTO as JSON into the repository's local shared
 * preferences. The DTO and the owning GetQuanoDexGroupsUseCase are captured at construction.
 * invoke builds a fresh copy through create and runs its body at once, which overwrites
 * key_quanodex_list_result_json.
 */
package app.usecase;

import app.theme.repository.QuanoDexRepository;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import com.obdarel.sosonote.data.source.model.QuanoDexListResultDTO;

import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.data.local.SharedPreferencesHolder;

@DebugMetadata(c = "com.obdarel.sosonote.domain.GetQuanoDexGroupsUseCase$execute$2", f = "GetQuanoDexGroupsUseCase.kt", l = {}, m = "invokeSuspend")
public final class SaveQuanoDexListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuanoDexListResultDTO dto;
    public final GetQuanoDexGroupsUseCase owner;

    public SaveQuanoDexListLambda(GetQuanoDexGroupsUseCase $owner2, QuanoDexListResultDTO $quanoDexListResult, Continuation<? super SaveQuanoDexListLambda> continuation) {
        super(2, (Continuation) continuation);
        this.owner = $owner2;
        this.dto = $quanoDexListResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; the copy shares the owner and DTO but gets its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new SaveQuanoDexListLambda(this.owner, this.dto, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so anything else fails with
        // ClassCastException before the body runs.
        return ((SaveQuanoDexListLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so nothing is written after a failed resumption.
        ResultKt.throwOnFailure(result);
        QuanoDexRepository repository = this.owner.quanoDexRepository;
        QuanoDexListResultDTO listResult = this.dto;
        SharedPreferencesHolder dataSource = repository.localDataSource;
        // A fresh Gson with default settings serialises the DTO; a null dto is stored as the text
        // null.
        String json = new Gson().toJson(listResult);
        dataSource.sharedPreferences.edit().putString("key_quanodex_list_result_json", json).apply();
        return Unit.INSTANCE;
    }
}
