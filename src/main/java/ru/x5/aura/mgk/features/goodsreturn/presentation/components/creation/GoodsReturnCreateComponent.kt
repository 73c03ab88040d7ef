/*
 * Declares the contract for the goods-return creation screen: a form state, the user intents that
 * change it, and the routes it can exit by. State stores the raw inputs and derives visibility and
 * enablement flags from the chosen recipient, so the UI reads those flags instead of repeating the
 * rules. Effect declares no variants.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.aura.mgk.features.goodsreturn.domain.model.SupplierReceipt
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface GoodsReturnCreateComponent :
    BaseScreenComponent<GoodsReturnCreateComponent.Intent, GoodsReturnCreateComponent.State, GoodsReturnCreateComponent.Effect, GoodsReturnCreateComponent.Route> {

    data class State(
        val dueDate: HaloDateTextFieldState = HaloDateTextFieldState.Empty,
        val recipient: Recipient? = null,
        val supplierReceipt: SupplierReceipt? = null,
        val kind: GoodsReturnClaim.KindOfShipment = GoodsReturnClaim.KindOfShipment.REAL,
        val name: String = "",
        val isLoading: Boolean = false,
    ) : UiState {

        /**
         * Shown only when a recipient is chosen and reports isUkdAvailable; a null recipient hides
         * the field.
         */
        val isReceiptFieldVisible: Boolean
            get() = recipient?.isUkdAvailable == true

        val isKindEditable: Boolean
            get() = recipient?.isKindOfShipmentEditable == true

        /**
         * True only for a chosen recipient that disallows creation; it stays false before any
         * recipient is selected.
         */
        val isRecipientForbidden: Boolean
            get() = recipient != null && !recipient.isCreateAvailable

        /**
         * Null unless the field holds a parsed Date; Empty or any other field state yields null.
         */
        val dueDateValue: LocalDate?
            get() = (dueDate as? HaloDateTextFieldState.Date)?.date

        /**
         * Needs no loading in progress, a parsed due date and a recipient that allows creation. A
         * receipt is required only while its field is visible, so a recipient with isUkdAvailable
         * false needs none. Name and kind are not checked.
         */
        val isCreateEnabled: Boolean
            get() = !isLoading &&
                dueDateValue != null &&
                recipient != null &&
                recipient.isCreateAvailable &&
                (!isReceiptFieldVisible || supplierReceipt != null)
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data class DueDateChanged(val state: HaloDateTextFieldState) : Intent
        data object RecipientClick : Intent
        data class RecipientSelected(val recipient: Recipient) : Intent
        data object RecipientCleared : Intent
        data object ReceiptClick : Intent
        data class ReceiptSelected(val receipt: SupplierReceipt) : Intent
        data object ReceiptCleared : Intent
        data class KindChanged(val kind: GoodsReturnClaim.KindOfShipment) : Intent
        data class NameChanged(val name: String) : Intent
        data object CreateClick : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data object SelectRecipient : Route
        data class SelectReceipt(val supplierId: String) : Route
        data class Created(val claimId: Long) : Route
    }
}
