/*
 * Declares the MVI contract of a screen listing an invoice's pallets and products. Intents carry
 * user actions in, State is the rendered snapshot, and navigation leaves as Route values, with
 * effects typed as plain UiEffect. A child slot beside the screen exposes a DefectListComponent.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.invoiceProductList

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.InvoiceWithPalletList
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.defectList.DefectListComponent

@Deprecated("")
interface InvoiceProductListComponent : ScreenMviComponent<
        InvoiceProductListComponent.Intent,
        InvoiceProductListComponent.State,
        UiEffect,
        InvoiceProductListComponent.Route> {

    /**
     * As a Decompose ChildSlot it holds at most one DefectListComponent child, and it is empty
     * when none is active.
     */
    val defectsSlot: Value<ChildSlot<*, DefectListComponent>>

    sealed interface Intent : UiIntent {
        data object Init : Intent

        data object SearchOpenClick : Intent

        data object SearchCloseClick : Intent

        data class SearchInputChange(val query: String) : Intent

        data class PalletClick(val palletId: Long) : Intent

        // Carries both ids, so a product is identified together with the pallet it was clicked
        // under.
        data class ProductClick(val productId: Long, val palletId: Long) : Intent

        data object DoneClick : Intent

        data object BackClick : Intent
    }

    data class State(
        val invoice: InvoiceWithPalletList? = null,
        val isLoading: Boolean = false,
        val isSearchMode: Boolean = false,
        val searchQuery: String = "",
        val openedPalletIds: Set<Long> = emptySet(),
    ) : UiState

    sealed interface Route : UiRoute {
        data object Back : Route

        /**
         * Identifies the pallet by a String number rather than the Long palletId used in intents;
         * defectId may be null while the other ids are required.
         */
        data class OpenCreateDefect(
            val actId: Long,
            val defectId: Long?,
            val productId: Long,
            val palletNumber: String,
        ) : Route
    }
}
