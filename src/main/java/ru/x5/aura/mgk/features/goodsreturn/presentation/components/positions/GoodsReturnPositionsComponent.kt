/*
 * Defines the contract for the goods return positions screen in an MVI shape. It has a State that
 * holds the loaded claim and sort settings, Intents for user actions, Routes for leaving the
 * screen, and a single bottom-sheet slot for modal child components. The State derives its visible
 * list by running the document's positions through sortGoodsReturnPositions with the current field
 * and order. It also gives the nullify action its label from the way a position's codes were
 * added.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_nullify_dm
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_nullify_dm_or_ean
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_nullify_ean
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.GoodsReturnCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.defect.GoodsReturnSelectDefectComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletecis.GoodsReturnDeleteCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletequantity.GoodsReturnDeleteQuantityComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname.EditDocumentNameComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition.GoodsReturnEditPositionComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.print.PrintCopyCountComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Label for the nullification action, depending on how the position's codes were added.
 */
internal fun GoodsReturnPosition.AddPositionWay.nullifyCisLabel(): StringResource = when (this) {
    GoodsReturnPosition.AddPositionWay.DM -> Res.string.goods_return_positions_nullify_dm
    GoodsReturnPosition.AddPositionWay.EAN -> Res.string.goods_return_positions_nullify_ean
    GoodsReturnPosition.AddPositionWay.MIXED -> Res.string.goods_return_positions_nullify_dm_or_ean
    // EMPTY gets the same label as DM.
    GoodsReturnPosition.AddPositionWay.EMPTY -> {
        Res.string.goods_return_positions_nullify_dm
    }
}

/**
 * The screen's implementation takes Intent values, exposes State, and leaves through Route values,
 * as set out by BaseScreenComponent's type parameters.
 */
interface GoodsReturnPositionsComponent : BaseScreenComponent<
    GoodsReturnPositionsComponent.Intent,
    GoodsReturnPositionsComponent.State,
    GoodsReturnPositionsComponent.Effect,
    GoodsReturnPositionsComponent.Route,
> {

    /**
     * documentId is the only required value. A state built from just an id has no document, is not
     * loading, is not archived, and uses the default sort field and order.
     */
    data class State(
        val documentId: Long,
        val isArchive: Boolean = false,
        val isLoading: Boolean = false,
        val document: GoodsReturnClaim? = null,
        val sortField: GoodsReturnPositionSortField = GoodsReturnPositionSortField.DEFAULT,
        val orderType: OrderType = OrderType.DEFAULT,
        val dueDatePicker: DueDatePicker? = null,
    ) : UiState {
        /**
         * This is recomputed on every read rather than stored. When document is null, it sorts an
         * empty list and returns an empty list.
         */
        val sortedPositions: List<GoodsReturnPosition>
            get() = sortGoodsReturnPositions(
                document?.positions ?: emptyList(),
                sortField,
                orderType,
            )

        /**
         * Carries the picker's starting date, which may be null, and the inclusive-looking bounds
         * minDate and maxDate that the date choice is meant to stay within.
         */
        data class DueDatePicker(
            val initialDate: LocalDate?,
            val minDate: LocalDate,
            val maxDate: LocalDate,
        )
    }

    /**
     * Object intents are plain clicks. The data-class intents carry the position or barcode string
     * that the action applies to.
     */
    sealed interface Intent : UiIntent {
        data object ReportClick : Intent
        data object ScanClick : Intent
        data object RecreateClick : Intent
        data object ApplyClick : Intent
        data object SortClick : Intent
        data object EditDocumentNameClick : Intent
        data object BackClick : Intent
        data object Refresh : Intent

        data class DeletePositionClick(val position: GoodsReturnPosition) : Intent
        data class EditDefectClick(val position: GoodsReturnPosition) : Intent
        data class EditQuantityClick(val position: GoodsReturnPosition) : Intent
        data class EditDatesClick(val position: GoodsReturnPosition) : Intent
        /**
         * The raw scanned barcode string is passed through unparsed.
         */
        data class Scan(val barcode: String) : Intent
        /**
         * Carries a barcode scanned in the delete-codes flow, kept apart from Scan so the two
         * scanners' results are not mixed.
         */
        data class HandleDeleteCisBarcode(val barcode: String) : Intent
        data object EditDueDateClick : Intent
        data class DueDatePicked(val date: LocalDate) : Intent
        data object DueDatePickerDismiss : Intent
    }

    /**
     * No variants are declared in this body.
     */
    sealed interface Effect : UiEffect {
    }

    /**
     * Routes that leave this screen, as opposed to BottomSheetChild entries, which open over it.
     */
    sealed interface Route : UiRoute {
        data object ShowScanner : Route
        data object ShowDeleteCisScanner : Route
        data object Back : Route
        /**
         * Carries the id of the claim to recreate, not the documentId from State.
         */
        data class Recreate(val claimId: Long) : Route
        data object PrintSettings : Route
    }

    /**
     * Decompose's ChildSlot holds at most one child, so opening one bottom sheet replaces any
     * sheet already shown.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>>

    /**
     * Each variant wraps the component of one modal sheet, so the UI can pick the sheet to render
     * by matching on the variant type.
     */
    sealed interface BottomSheetChild {
        class Sort(val component: MgkSortComponent) : BottomSheetChild

        class EditPosition(val component: GoodsReturnEditPositionComponent) : BottomSheetChild
        class EditName(val component: EditDocumentNameComponent) : BottomSheetChild
        class PrintCopies(val component: PrintCopyCountComponent) : BottomSheetChild
        class SelectDefect(val component: GoodsReturnSelectDefectComponent) : BottomSheetChild

        class Cis(val component: GoodsReturnCisComponent) : BottomSheetChild

        class DeleteQuantity(val component: GoodsReturnDeleteQuantityComponent) : BottomSheetChild
        class DeleteCis(val component: GoodsReturnDeleteCisComponent) : BottomSheetChild
    }
}
