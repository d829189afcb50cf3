package app.viewmodel

suspend fun MainViewModel.checkRateAppCountCoroutine() {
    // reminderEvent is touched only when the use case returns true.
    if (checkRateAppWatchedUseCase() == true) {
        reminderEvent.value = null
    }
}
