/*
 * Logout step as a suspending extension on LogoutHandlerImpl; it calls clear on the handler's
 * temporaryStoreStorage.
 */
package ru.x5.dalnetra.aura.common.handler.logout

suspend fun LogoutHandlerImpl.clearTemporaryStoreStorage() {
    temporaryStoreStorage.clear()
}
