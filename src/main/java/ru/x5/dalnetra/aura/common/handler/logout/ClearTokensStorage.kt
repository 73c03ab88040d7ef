/*
 * Logout step as a suspending extension on LogoutHandlerImpl; it calls clear on the handler's
 * tokensStorage.
 */
package ru.x5.dalnetra.aura.common.handler.logout

suspend fun LogoutHandlerImpl.clearTokensStorage() {
    tokensStorage.clear()
}
