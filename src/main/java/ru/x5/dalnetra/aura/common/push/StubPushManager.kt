package ru.x5.dalnetra.aura.common.push

/**
 * Both callbacks return Unit immediately and have no effect.
 */
class StubPushManager : PushManager {
    override fun onLogin(customId: String) = Unit

    override fun onLogout() = Unit
}
