/*
 * Loads the transport violation parameters of one incoming into screen state and turns the back
 * intent into a back route. The state starts from the constructor's incomingId and isArchive, and
 * the fetch later reads incomingId back from that state. Each start of the lifecycle launches a
 * fetch that sets isLoading, stores the parameters on success or passes the error to onException,
 * and then clears isLoading.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.transportviolations

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetTransportViolationsUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.TransportViolationsAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

class DefaultTransportViolationsComponent(
    componentContext: ComponentContext,
    onRoute: (TransportViolationsComponent.Route) -> Unit,
    incomingId: Long,
    isArchive: Boolean,
) : MgkDefaultBaseScreenComponent<
    TransportViolationsComponent.Intent,
    TransportViolationsComponent.State,
    TransportViolationsComponent.Effect,
    TransportViolationsComponent.Route
    >(
    componentContext,
    TransportViolationsComponent.State(
        incomingId = incomingId,
        isArchive = isArchive,
    ),
    onRoute
),
    TransportViolationsComponent {

    private val getTransportViolationsUseCase: GetTransportViolationsUseCase by scope.inject()
    private val analytics: TransportViolationsAnalytics by scope.inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
        // With isOneTime = false the fetch runs on every start, not just the first, so coming back
        // to the screen reloads the parameters.
        lifecycle.doOnStart(isOneTime = false) {
            handleGetTransportViolations()
        }
    }

    override fun handleIntent(intent: TransportViolationsComponent.Intent) {
        when (intent) {
            TransportViolationsComponent.Intent.BackClick -> {
                handleBackClick()
            }
        }
    }

    private fun handleBackClick() {
        route(TransportViolationsComponent.Route.Back)
    }

    private fun handleGetTransportViolations() {
        launch {
            try {
                showLoading()
                // Wrapping the result in Result lets the success and failure paths share the
                // onSuccess/onFailure chain below.
                Result.success(getTransportViolationsUseCase(state.value.incomingId))
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // Propagate cancellation if the coroutine itself was cancelled
                if (throwable is CancellationException) {
                    // ensureActive rethrows only if this coroutine's own job is cancelled, which
                    // skips hideLoading. A CancellationException from elsewhere falls through and
                    // is handled as an ordinary failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(throwable)
            }.onSuccess { parameters ->
                updateState { it.copy(transportViolationParameters = parameters) }
            }.onFailure {
                (it as? Exception)?.let { onException(it) }
            }
            // Runs after both success and failure, so the loading flag is cleared either way.
            hideLoading()
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

}
