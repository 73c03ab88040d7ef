package ru.x5.dalnetra.aura.common.push

/**
 * AndroidPushManager is bound to this type in the module, and StubPushManager implements it too.
 */
interface PushManager {
    /** user just logged in */
    fun onLogin(customId: String)

    /** user just logged out */
    fun onLogout()
}
