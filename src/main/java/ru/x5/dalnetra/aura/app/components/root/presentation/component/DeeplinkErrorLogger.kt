/*
 * Error handler for the deeplink pipeline that records the failure through the Kermit Logger at
 * error level, with the throwable attached. It emits nothing to the given collector.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.app.components.root.domain.model.AuthenticationState
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest

internal class DeeplinkErrorLogger {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<AuthenticationState, DeeplinkRequest?>>,
        error: Throwable,
    ) {
        Logger.e(error) { "Failed handling deeplink" }
    }
}
