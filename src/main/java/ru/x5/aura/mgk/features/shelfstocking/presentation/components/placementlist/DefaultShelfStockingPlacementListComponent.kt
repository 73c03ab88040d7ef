/*
 * Runs the placement list screen: each lifecycle start posts GetPlacementList, which handleIntent
 * turns into a coroutine load that cancels any earlier one. The load raises isLoading, fetches
 * items through the injected use case, stores them in State and lowers the flag again. Failures
 * are logged, and Exceptions go to onException. BackClick only passes Route.Back to the onRoute
 * callback given by the parent.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.shelfstocking.domain.usecase.GetPlacementListUseCase
import ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.ShelfStockingPlacementListAnalytics
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist.ShelfStockingPlacementListComponent.Effect
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist.ShelfStockingPlacementListComponent.Intent
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist.ShelfStockingPlacementListComponent.Route
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist.ShelfStockingPlacementListComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

/**
 * Starts from the default State, meaning not loading and with an empty list.
 */
internal class DefaultShelfStockingPlacementListComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute
), ShelfStockingPlacementListComponent {

    private val getPlacementListUseCase: GetPlacementListUseCase by scope.inject()

    private val analytics: ShelfStockingPlacementListAnalytics by scope.inject()

    /**
     * Holds the running load so that the next GetPlacementList can cancel it; it is only read and
     * written in handleIntent.
     */
    private var loadJob: Job? = null

    init {
        setupLifecycleAnalyticEvents(analytics)
        // Загружаем список товаров при каждом старте компонента
        lifecycle.doOnStart(isOneTime = false) {
            // Because isOneTime is false, every return to the started state reloads the list, not
            // just the first start.
            postIntent(Intent.GetPlacementList)
        }
    }

    override fun handleIntent(intent: Intent) {
        // Each GetPlacementList launches a separate load, and a newer load cancels an
        // older one.
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.GetPlacementList -> {
                loadJob?.cancel()
                loadJob = launch { handleLoadPlacementList() }
            }
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private suspend fun handleLoadPlacementList() {
        try {
            // Items are not cleared here, so the previous list stays visible while it reloads.
            updateState { it.copy(isLoading = true) }

            val items = getPlacementListUseCase()
            updateState { it.copy(items = items) }

        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) {
                // If this job itself was cancelled, this rethrows, and the isLoading reset below
                // is skipped; the newer load that replaced it owns the flag.
                currentCoroutineContext().ensureActive()
            }
            if (e is Exception) {
                onException(e)
            }
        }

        // Reached after success or after a handled failure, so the loader never stays on after an
        // error.
        updateState { it.copy(isLoading = false) }
    }
}
