/*
 * Extends LogoutHandlerImpl with a suspending step that simply delegates to the handler's own
 * keycloakLogout call.
 */
package ru.x5.dalnetra.aura.common.handler.logout

suspend fun LogoutHandlerImpl.callKeycloakLogout() {
    keycloakLogout()
}
