/*
 * Logout step as a suspending extension on LogoutHandlerImpl; it calls clear on the handler's
 * aiChatStorage.
 */
package ru.x5.dalnetra.aura.common.handler.logout

suspend fun LogoutHandlerImpl.clearAiChatStorage() {
    aiChatStorage.clear()
}
