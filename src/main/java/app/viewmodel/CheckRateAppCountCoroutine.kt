package app.viewmodel

suspend fun MainViewModel.checkRateAppCountCoroutine() {
    // reminderEvent is touched only when shouldPromptRating() returns true.
    if (checkRateAppWatchedUseCase.shouldPromptRating()) {
        reminderEvent.j(null)
    }
}
