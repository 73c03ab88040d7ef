/*
 * Loads the price and available budgets from the repository into MVI state when the lifecycle
 * starts and again on each refresh call. Both paths go through bootstrap, which launches loadData
 * against the shared loadDataJob reference. loadData maps the budgets through
 * UiAvailableBudgetMapper, stores the price as totalCost, and passes any failure to the onError
 * callback. The component takes no intents and emits no effects.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsComponentRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.mapper.UiAvailableBudgetMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class DefaultPriceAndBudgetsComponent(
    componentContext: ComponentContext,
    private val repository: PriceAndBudgetsComponentRepository,
    private val onError: (Throwable) -> Unit
) : DefaultMviComponent<Nothing, PriceAndBudgetsComponent.State, NoEffect>(
    componentContext, PriceAndBudgetsComponent.State()
), PriceAndBudgetsComponent {

    /**
     * Shared by every bootstrap call, whether from a lifecycle start or from refresh, so all loads
     * are launched against this one reference.
     */
    private var loadDataJob: JobReference<Job> = jobReference()

    init {
        connectConsumablesScope()
        // Registered in init, so the load runs on each start of the lifecycle, not only the first.
        lifecycle.doOnStart { bootstrap() }
    }

    override fun refresh() {
        bootstrap()
    }

    /**
     * The intent type is Nothing, so this method can never be called with a value.
     */
    override fun handleIntent(intent: Nothing) {
    }

    internal fun bootstrap() {
        launch(eagerlyExclusive(loadDataJob)) {
            // supervisorScope returns only after the inner launch finishes, so the outer job stays
            // active for the whole load.
            supervisorScope {
                launch { loadData() }
            }
        }
    }

    internal suspend fun loadData() {
        // Failures are logged and reported to onError; cancellation is rethrown if the coroutine is no longer active
        try {
            val priceAndBudgets = repository.loadData()
            // State changes only on success; after a failure the previous budgets and totalCost
            // stay as they were.
            updateState {
                it.copy(
                    budgets = priceAndBudgets.budgets.map { UiAvailableBudgetMapper(it) },
                    totalCost = priceAndBudgets.price
                )
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            // Logging happens before the cancellation check, so cancellations are logged too.
            Logger.e("", t)
            if (t is CancellationException) {
                // A CancellationException that arrives while this coroutine is still active passes
                // this check and is reported to onError like any other failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(t)
        }.onFailure { onError(it) }
    }
}
