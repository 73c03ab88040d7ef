/*
 * Defines the MVI contract for a screen listing supplier receipts: state holds the receipts as a
 * DataState, intents carry refresh, selection and back presses, and routes either leave the screen
 * or leave carrying the chosen receipt.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.receiptlist

import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.features.goodsreturn.domain.model.SupplierReceipt
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface GoodsReturnReceiptListComponent :
    BaseScreenComponent<
            GoodsReturnReceiptListComponent.Intent,
            GoodsReturnReceiptListComponent.State,
            GoodsReturnReceiptListComponent.Effect,
            GoodsReturnReceiptListComponent.Route
            > {

    // Defaults to Loading, so a newly created state shows loading until receipts are supplied.
    data class State(
        val receipts: DataState<List<SupplierReceipt>> = DataState.Loading()
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
        data class Select(val item: SupplierReceipt) : Intent
        data object BackClick : Intent
    }

    // Has no members, so this contract defines no one-off effects.
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route

        // Возвращаем выбор наружу
        data class BackWithResult(val selected: SupplierReceipt) : Route
    }
}
