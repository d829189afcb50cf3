/*
 * Loads the emoji groups from the use case into quanoDexGroups.
 */
package app.viewmodel

suspend fun MainViewModel.quanoDexGroupsCoroutine() {
    quanoDexGroups.value = getQuanoDexGroupsUseCase()
}
