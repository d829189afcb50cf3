/*
 * Carries the suspended state of GetCustomFontListUseCase.execute between resumptions: the resumed
 * value, a flag word and a json slot, plus the owning use case for re-entry.
 */
package app.usecase;

import coroutines.Continuation;

import internal.ContinuationImpl;
import internal.DebugMetadata;

@DebugMetadata(c = "com.obdarel.sosonote.domain.GetCustomFontListUseCase", f = "GetCustomFontListUseCase.kt", l = {16}, m = "execute")
public final class CustomFontListContinuation extends ContinuationImpl {
    public String json;
    public Object result;
    public int stateFlags;
    public final GetCustomFontListUseCase useCase;

    public CustomFontListContinuation(GetCustomFontListUseCase $owner, Continuation<? super CustomFontListContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit leaves the lower bits intact. Then execute is re-entered with this
        // same object and a null parameter.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
