/*
 * Backs a screen shown when an order cannot be edited, holding the budget category name, the
 * info-center flag and an error text in its state. Dependencies are resolved only after
 * connectConsumablesScope runs at the start of init, and they feed an EditOrderAnalytics bound to
 * the lifecycle. On the first start, a coroutine picks a message string from the order type and
 * copies it into state. A back intent routes back, while an info-center intent fetches a URL and
 * posts it as an effect for the UI.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.unavailable

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__no_data_yet_look_later_to_see_updates
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__order_is_unavailable

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.get
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiAutoOrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiBudgetCategory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.EditOrderAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.InfoCenterRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.StoreRepository

class DefaultEditOrderUnavailableComponent(
    componentContext: ComponentContext,
    onRoute: (EditOrderUnavailableComponent.Route) -> Unit,
    budgetCategoryName: String,
    private val orderType: UiOrderType,
    periodState: UiAutoOrderPeriodState?,
    budgetCategory: UiBudgetCategory,
    showInfoCenter: Boolean,
) : DefaultBaseScreenComponent<
        EditOrderUnavailableComponent.Intent,
        EditOrderUnavailableComponent.State,
        EditOrderUnavailableComponent.Effect,
        EditOrderUnavailableComponent.Route>(
    componentContext,
    EditOrderUnavailableComponent.State(budgetCategoryName, showInfoCenter),
    onRoute
), EditOrderUnavailableComponent {

    private val storeRepository: StoreRepository by inject()
    private val infoCenterRepository: InfoCenterRepository by inject()
    /**
     * Built in init rather than inline because it needs the selected store, which is read from the
     * lazily injected repository only after the scope has been connected.
     */
    private val analytics: EditOrderAnalytics

    init {
        connectConsumablesScope()

        val ncpAnalytics = get<NcpAnalytics>()
        val selectedStore = storeRepository.selectedStore
        analytics = EditOrderAnalytics(
            ncpAnalytics,
            selectedStore,
            budgetCategory,
            orderType,
            periodState
        )
        setupLifecycleAnalyticEvents(analytics)

        // The true flag makes this run on the first start only, so the message is resolved once
        // per component and not again each time the screen returns to the started state.
        doOnStart(true) {
            updateUnavailabilityInfo()
        }
    }

    override fun onException(exception: Exception) {
        launch {
            val error = errorHandler(exception)
            error.showErrorSnackbar(onDismiss = ::hideSnackbar)
        }
    }

    private fun updateUnavailabilityInfo() {
        launch {
            // Automatic order types share one resource string and the manual ones share another;
            // for example, UiOrderType.ManualRequest resolves
            // features_services_powers_ncp__order_is_unavailable.
            val errorText = when (orderType) {
                is UiOrderType.Auto.Create,
                is UiOrderType.Auto.Approve,
                is UiOrderType.Auto.ApproveWithCheckTm -> getString(
                    Res.string.features_services_powers_ncp__no_data_yet_look_later_to_see_updates
                )
                UiOrderType.Manual,
                UiOrderType.ManualRequest,
                UiOrderType.ManualRequestWithCheckTm -> getString(
                    Res.string.features_services_powers_ncp__order_is_unavailable
                )
            }
            // Only errorText changes, so the category name and info-center flag passed at
            // construction stay as they were.
            updateState { it.copy(errorText = errorText) }
        }
    }

    override fun handleIntent(intent: EditOrderUnavailableComponent.Intent) {
        when (intent) {
            EditOrderUnavailableComponent.Intent.BackClick -> {
                route(EditOrderUnavailableComponent.Route.Back)
            }
            is EditOrderUnavailableComponent.Intent.InfoCenterClick -> {
                onButtonClick()
            }
        }
    }

    private fun onButtonClick() {
        launch {
            // A null URL ends the coroutine quietly: no effect is posted and the user sees no
            // feedback for the click.
            val infoCenterUrl = infoCenterRepository.getUrl()
            if (infoCenterUrl != null) {
                val effect = EditOrderUnavailableComponent.Effect.InfoCenter(infoCenterUrl)
                postEffect(effect)
            }
        }
    }
}
