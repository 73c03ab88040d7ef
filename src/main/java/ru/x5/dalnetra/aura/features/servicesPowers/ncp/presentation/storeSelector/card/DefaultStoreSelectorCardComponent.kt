/*
 * Drives a store-selection card that opens a bottom-sheet selector on request, mirrors the
 * repository's selected store into its state, and reports changes to the parent through callbacks.
 * The sheet's own selection callback only dismisses the sheet, and the card reacts to choices
 * through the repository's selectedStore flow. The card collects that flow from its first onStart
 * and turns each value into onResetClick for null or onStoreSelect plus analytics otherwise.
 * Clearing and destruction both write null back to the repository.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiBudgetCategory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.StoreRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.StoreSelectorCardComponent.Intent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.StoreSelectorCardComponent.State
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.DefaultStoreSelectorComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.StoreSelectorComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.UiSelectStoreResult
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class DefaultStoreSelectorCardComponent(
    componentContext: ComponentContext,
    private val budgetId: String?,
    private val budgetCategory: UiBudgetCategory?,
    private val onResetClick: () -> Unit,
    private val onStoreSelect: (UiSelectStoreResult) -> Unit,
    private val onLeave: () -> Unit
) : DefaultMviComponent<Intent, State, NoEffect>(componentContext, State()),
    StoreSelectorCardComponent {

    init {
        // Sits above the injected properties so the scope is connected before their lazy lookups
        // first run in the later init block.
        connectConsumablesScope()
    }

    private val storeRepository: StoreRepository by scope.inject()
    private val analytics: StoreSelectorCardComponentAnalytics by scope.inject {
        // With no category, the analytics object is built with "REQUESTS".
        parametersOf(budgetCategory?.name ?: "REQUESTS")
    }
    /**
     * Unit config: the sheet needs no arguments because budgetId is captured from the card.
     */
    private val bottomSheetNavigation = SlotNavigation<Unit>()

    /**
     * A null serializer keeps the sheet out of saved state, and back presses close it.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, StoreSelectorComponent>> = childSlot(
        source = bottomSheetNavigation,
        serializer = null,
        key = "BottomSheetSlot",
        handleBackButton = true
    ) { _, childContext ->
        DefaultStoreSelectorComponent(
            componentContext = childContext,
            budgetId = budgetId,
            onDismiss = { bottomSheetNavigation.dismiss() },
            onStoreSelect = { bottomSheetNavigation.dismiss() },
            onLeave = {
                bottomSheetNavigation.dismiss { onLeave() }
            }
        )
    }

    init {
        setupLifecycleAnalyticEvents(analytics)
        // This callback removes itself on the first onStart, so the collector is launched once
        // even if the card stops and starts again.
        val callbacks = object : Lifecycle.Callbacks {
            override fun onStart() {
                lifecycle.unsubscribe(this)
                subscribeOnSelectedStore()
            }
        }
        lifecycle.subscribe(callbacks)

        // The selected store is reset once the card is destroyed
        if(lifecycle.state == Lifecycle.State.DESTROYED) {
            storeRepository.updateSelectedStore(null)
        } else {
            lifecycle.subscribe(object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    storeRepository.updateSelectedStore(null)
                }
            })
        }
    }

    override fun handleIntent(intent: StoreSelectorCardComponent.Intent) {
        when (intent) {
            Intent.StoreSelectionClick -> openStoreSelectorBottomSheet()
            Intent.ClearClick -> onClearClick()
        }
    }

    private fun openStoreSelectorBottomSheet() {
        analytics.storeSelectionClick()
        bottomSheetNavigation.activate(Unit)
    }

    private fun onClearClick() {
        // State is not touched here; the collector receives null, clears the name and calls
        // onResetClick.
        storeRepository.updateSelectedStore(null)
    }

    private fun subscribeOnSelectedStore() {
        launch {
            storeRepository.selectedStore.collect {
                // A store with a null name also shows no name.
                updateState { state -> state.copy(store = it?.name) }
                if (it == null) {
                    onResetClick()
                } else {
                    // A missing name is sent to analytics as an empty string.
                    analytics.storeSelected(it.sapId, it.name ?: "")
                    onStoreSelect.invoke(
                        UiSelectStoreResult(
                            sapId = it.sapId,
                            name = it.name
                        )
                    )
                }
            }
        }
    }

}
