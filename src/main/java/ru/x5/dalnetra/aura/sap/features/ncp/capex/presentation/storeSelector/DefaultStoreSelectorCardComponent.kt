/*
 * Shows a store selector card whose state holds the chosen store's name and SAP id, and opens a
 * store picker in a bottom-sheet slot when the selection-click intent arrives. When the picker
 * reports a choice, the card copies both fields into its state, sends an analytics event if a name
 * is present, passes the result to the parent's callback and closes the sheet. The picker is built
 * with the SAP id held in state at that moment. Creating the card also connects the capex scope
 * and lifecycle analytics.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.connectCapexScope
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

private const val BOTTOM_SHEET_CHILD_SLOT = "BottomSheetSlot"

class DefaultStoreSelectorCardComponent(
    componentContext: ComponentContext,
    private val onStoreSelect: (result: UiSelectStoreResult) -> Unit
) : DefaultMviComponent<StoreSelectorCardComponent.Intent, StoreSelectorCardComponent.State, NoEffect>(
    componentContext = componentContext,
    initialState = StoreSelectorCardComponent.State()
), StoreSelectorCardComponent {

    /**
     * The slot's only configuration is Unit, so the sheet is either closed or shows one picker.
     */
    private val bottomSheetNavigation = SlotNavigation<Unit>()

    private val analytics by inject<StoreSelectorAnalytics>()

    /**
     * With a null serializer the slot's navigation state is not saved and restored by Decompose.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, StoreSelectorComponent>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = null,
            key = BOTTOM_SHEET_CHILD_SLOT,
            handleBackButton = true,
            childFactory = { _, childComponentContext ->
                DefaultStoreSelectorComponent(
                    componentContext = childComponentContext,
                    onStoreSelect = { result ->
                        updateState {
                            // Both fields are copied as given, so a null name or id from the
                            // picker clears the stored value.
                            it.copy(
                                storeName = result.name,
                                storeSapId = result.sapId
                            )
                        }
                        result.name?.let { analytics.storeSelected(it) }
                        onStoreSelect.invoke(UiSelectStoreResult(result.sapId, result.name))
                        bottomSheetNavigation.dismiss()
                    },
                    onDismiss = { bottomSheetNavigation.dismiss() },
                    selectedSapId = state.value.storeSapId
                )
            }
        )

    init {
        connectCapexScope()
        setupLifecycleAnalyticEvents(analytics)
    }

    /**
     * The when covers the sealed Intent's single member, so adding an intent requires a new branch
     * here.
     */
    override fun handleIntent(intent: StoreSelectorCardComponent.Intent) {
        when (intent) {
            StoreSelectorCardComponent.Intent.StoreSelectionClick -> {
                analytics.storeSelectionButtonClick()
                openStoreSelectorBottomSheet()
            }
        }
    }

    /**
     * Activating the Unit configuration builds the picker through the childFactory above.
     */
    private fun openStoreSelectorBottomSheet() {
        bottomSheetNavigation.activate(Unit)
    }
}
