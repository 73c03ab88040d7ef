/*
 * Drives the shelf-stocking home screen: once the component is created it posts an intent that
 * loads feature flags into its state, and it turns user intents into navigation routes. Every
 * intent goes through handleIntent; flag loading runs in a coroutine, while back and open actions
 * route at once. Both open actions record an analytics event before routing. Collaborators are
 * injected from the component scope.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.home

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.aura.mgk.features.shelfstocking.domain.usecase.GetShelfStockingFeatureFlagsUseCase
import ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.ShelfStockingHomeAnalytics
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.home.ShelfStockingHomeComponent.Effect
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.home.ShelfStockingHomeComponent.Intent
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.home.ShelfStockingHomeComponent.Route
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.home.ShelfStockingHomeComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

class DefaultShelfStockingHomeComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext,
    initialState = State(),
    onRoute = onRoute,
), ShelfStockingHomeComponent {

    /**
     * Resolved lazily from the component scope on first access, as is the use case below.
     */
    private val analytics: ShelfStockingHomeAnalytics by scope.inject()
    private val shelfStockingFeatureFlagsUseCase: GetShelfStockingFeatureFlagsUseCase by scope.inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
        // onCreate comes once, so the flags are loaded once.
        lifecycle.doOnCreate {
            postIntent(Intent.LoadFeatureFlags)
        }
    }

    /**
     * Only flag loading suspends; the other branches run synchronously on the calling thread.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.LoadFeatureFlags -> launch { handleLoadFeatureFlags() }
            is Intent.BackClick -> handleBackClick()
            is Intent.OpenPlacementList -> handleOpenPlacementList()
            is Intent.OpenShelfStocking -> handleOpenShelfStocking(intent.operation)
        }
    }

    /**
     * runCatching also catches CancellationException. When the coroutine is cancelled,
     * ensureActive throws out of the first onFailure, so the second is skipped. A
     * CancellationException raised while the coroutine is still active reaches onException like
     * any other Exception. Non-Exception throwables are only logged.
     */
    private suspend fun handleLoadFeatureFlags() {
        runCatching {
            val flags = shelfStockingFeatureFlagsUseCase()
            // Only addressStorageEnabled is copied from the flags; other state fields keep their
            // values.
            updateState {
                it.copy(addressStorageEnabled = flags.addressStorageEnabled)
            }
        }.onFailure { throwable ->
            Logger.e("", throwable)
            // Rethrows if the coroutine itself was cancelled
            if (throwable is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
        }.onFailure { throwable ->
            (throwable as? Exception)?.let { onException(it) }
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun handleOpenPlacementList() {
        analytics.openPlacementList()
        route(Route.OpenPlacementList)
    }

    /**
     * The operation is passed unchanged into the route, so the next screen receives the same
     * operation the user chose.
     */
    private fun handleOpenShelfStocking(operation: Operation) {
        analytics.openShelfStocking()
        route(Route.OpenShelfStocking(operation))
    }
}
