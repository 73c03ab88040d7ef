/*
 * Defines the MVI contract for a bottom sheet that works on one markable alcohol position within a
 * receipt. The contract covers its state, the intents the UI sends, the effects and the routes it
 * can request. State keeps the receipt id, the pallet position, the loaded item, the without-CIS
 * info, the entered quantities and the production date. It derives the flags the UI needs to
 * enable scanning, saving quantities and asking for a production date.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItem
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionWithoutCisInfo
import ru.x5.aura.mgk.features.incomings.domain.model.markable.canSetWithoutCisQuantity
import ru.x5.aura.mgk.features.incomings.domain.model.markable.needProductionDate
import ru.x5.aura.mgk.features.incomings.domain.model.markable.needScanDatamatrix
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface MarkableAlcoholPositionBottomSheetComponent : BaseScreenComponent<
    MarkableAlcoholPositionBottomSheetComponent.Intent,
    MarkableAlcoholPositionBottomSheetComponent.State,
    MarkableAlcoholPositionBottomSheetComponent.Effect,
    MarkableAlcoholPositionBottomSheetComponent.Route> {

    /**
     * Serializable so the state can be saved and restored; the derived flags below are getters
     * without backing fields, so they are recomputed on each access and are not serialized.
     */
    @Serializable
    data class State(
        val receiptId: Long,
        val position: IncomingsPalletPosition,
        val item: MarkableAlcoholPositionItem? = null,
        val withoutCisInfo: MarkableAlcoholPositionWithoutCisInfo? = null,
        val productionDate: HaloDateTextFieldState = HaloDateTextFieldState.Empty,
        val selectedActualQuantity: Double? = null,
        val selectedWithoutCisCorrectedQuantity: Double? = null,
        val isLoading: Boolean = false,
        val blockedMessage: String? = null,
        val errorMessage: String? = null,
        val additionalRequest: AdditionalRequest? = null,
        val isSaveEnabled: Boolean = true
    ) : UiState {
        /**
         * Any non-null blocked message counts as blocked, whatever its text.
         */
        fun isBlocked(): Boolean = blockedMessage != null

        /**
         * Scanning stays enabled while the item is not loaded yet, and afterwards only if the item
         * needs a datamatrix scan or allows setting a without-CIS quantity.
         */
        fun isScanEnable(): Boolean =
            item == null || item.needScanDatamatrix || item.canSetWithoutCisQuantity

        // Both the selected and the already corrected quantity without CIS must be positive
        val canSumWithoutCis: Boolean
            get() = selectedWithoutCisCorrectedQuantity?.takeIf { it > .0 }
                ?.let { withoutCisInfo?.withoutCisCorrectedQuantity }
                ?.takeIf { it > .0 } != null

        /**
         * Null, zero or negative selections give false; for example 3.0 gives true and 0.0 gives
         * false.
         */
        val canSetActualQuantity: Boolean
            get() = selectedActualQuantity?.takeIf { it > .0 } != null

        /**
         * Only a Date state counts as savable; Empty and any other field state do not.
         */
        val canSaveProductionDate: Boolean
            get() = this.productionDate is HaloDateTextFieldState.Date

        /**
         * A production date is required by the item's own flag or by either of the two additional
         * requests checked here.
         */
        val needProductionDate: Boolean
            get() = item.needProductionDate
                    || additionalRequest == AdditionalRequest.DATE_IN_FUTURE
                    || additionalRequest == AdditionalRequest.NEED_PRODUCTION_DATE
    }

    sealed interface Intent : UiIntent {
        data object Scan : Intent
        data object SetActualQuantity : Intent
        data object SetQuantityWithoutCis : Intent
        data object SetProductionDate : Intent
        data object TakeOverQuantityWithoutCis : Intent
        data object Close : Intent
        data class HandleBarcode(val barcode: String) : Intent
        /**
         * The value is nullable so the UI can clear the selection.
         */
        data class SelectActualQuantity(val value: Double?) : Intent
        data class SelectQuantityWithoutCis(val value: Double?) : Intent
        data class UpdateProductionDate(val state: HaloDateTextFieldState) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Scan : Route
        data object Close : Route
        /**
         * Carries the barcode to the route that opens another position.
         */
        data class SwitchToOtherPosition(val barcode: String) : Route
    }
}
