/*
 * Suspend action that logs out through the bridge config, then finishes the activity held by the
 * activity manager.
 */
package ru.x5.dalnetra.mrm_una.bridge

import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidConfig
import ru.x5.dalnetra.mrm_una.bridge.router.UnaActivityManager

internal class LogoutAndFinishAction(
    private val config: BridgeAndroidConfig,
    private val unaActivityManager: UnaActivityManager
) : suspend () -> Unit {

    override suspend fun invoke() {
        config.logout()
        // Runs only after logout returns; a null or cleared reference skips finishing silently.
        unaActivityManager.activityReference?.get()?.finish()
    }
}
