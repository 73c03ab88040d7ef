/*
 * Logout step as a suspending extension on LogoutHandlerImpl; it passes the logout on through the
 * handler's pushManager.onLogout.
 */
package ru.x5.dalnetra.aura.common.handler.logout

suspend fun LogoutHandlerImpl.notifyPushManagerLogout() {
    pushManager.onLogout()
}
