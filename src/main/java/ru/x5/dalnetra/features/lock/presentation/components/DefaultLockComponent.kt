/*
 * Drives the lock screen: the lock reason becomes the initial state, a tap on the action button is
 * posted as an intent, and that intent is turned into a route for the base component that received
 * onRoute. It also records startup full-display telemetry and logs coroutine exceptions.
 */
package ru.x5.dalnetra.features.lock.presentation.components

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.navigation.lock.LockReason
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupFlow
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupMetrics
import ru.x5.dalnetra.features.lock.presentation.components.LockComponent.Intent
import ru.x5.dalnetra.features.lock.presentation.components.LockComponent.Route

internal class DefaultLockComponent(
    componentContext: ComponentContext,
    reason: LockReason,
    onRoute: (route: LockComponent.Route) -> Unit,
) : LockComponent,
    DefaultBaseScreenComponent<LockComponent.Intent, LockComponent.State, LockComponent.Effect, LockComponent.Route>(
        componentContext = componentContext,
        initialState = LockComponent.State(reason = reason),
        onRoute = onRoute,
    ) {

    private val logger = Logger.withTag("DefaultLockComponent")

    /**
     * Koin resolves this lazily on first access, which is only in onFullDisplay.
     */
    private val startupMetrics: StartupMetrics by inject()

    /**
     * Logs the exception, then passes it to errorHandler inside a coroutine launched on this
     * component.
     */
    override fun onException(exception: Exception) {
        logger.e(exception) { "CoroutineException" }
        launch {
            errorHandler(exception)
        }
    }

    override fun onFullDisplay() {
        startupMetrics.markFullDisplay(flow = StartupFlow.ERROR)
    }

    override fun actionButtonClicked() {
        postIntent(Intent.ActionButtonClicked)
    }

    /**
     * The when covers every subtype of the sealed Intent, so a new Intent needs a branch here. The
     * tap is forwarded as Route.ActionButtonClicked.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.ActionButtonClicked -> route(Route.ActionButtonClicked)
        }
    }
}
