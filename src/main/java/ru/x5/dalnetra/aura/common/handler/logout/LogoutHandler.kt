package ru.x5.dalnetra.aura.common.handler.logout

interface LogoutHandler {
    /**
     * Suspending, so it must be called from a coroutine or suspend function.
     */
    suspend fun handleLogout()
}
