/*
 * Holds the suspended state of GetQuanoDexGroupsUseCase.execute: a QuanoDexListResultDTO slot, the
 * resumed value and a flag word, next to the owning use case.
 */
package app.usecase;

import com.obdarel.sosonote.data.source.model.QuanoDexListResultDTO;

import coroutines.Continuation;

import internal.ContinuationImpl;
import internal.DebugMetadata;

@DebugMetadata(c = "com.obdarel.sosonote.domain.GetQuanoDexGroupsUseCase", f = "GetQuanoDexGroupsUseCase.kt", l = {19, 20}, m = "execute")
public final class QuanoDexGroupsContinuation extends ContinuationImpl {
    public QuanoDexListResultDTO listResult;
    public Object result;
    public int stateFlags;
    public GetQuanoDexGroupsUseCase useCase;
    public final GetQuanoDexGroupsUseCase owner;

    public QuanoDexGroupsContinuation(GetQuanoDexGroupsUseCase $owner, Continuation<? super QuanoDexGroupsContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.stateFlags |= Integer.MIN_VALUE;
        // Resuming stores the value, sets the sign bit of stateFlags and calls the owner's execute
        // with this object as its only argument.
        return this.owner.execute(this);
    }
}
