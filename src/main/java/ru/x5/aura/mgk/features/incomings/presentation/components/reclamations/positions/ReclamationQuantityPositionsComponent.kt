/*
 * Declares the contract for an MVI screen that lists the positions of one pallet inside a
 * reclamation. The UI sends Intent objects, and the component exposes State, emits Effect and
 * Route values, and shows bottom sheets through a Decompose child slot. State keeps the
 * reclamation and pallet, the positions wrapped with a per-row check flag, the chosen sort and
 * order, and whether selection mode is on. Separate scanner routes and barcode intents tell apart
 * the plain scanner, tobacco stamp deletion and alcohol stamp adding.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import androidx.compose.runtime.Composable

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_sort_by_article
import brilerel.features.incomings.presentation.generated.resources.reclamation_sort_by_date

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import kotlinx.serialization.Serializable

import org.jetbrains.compose.resources.StringResource

import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.IncomingsSortComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked.ReclamationMarkedPositionScanBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity.ReclamationQuantityPositionCountBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.AddExciseAlcoholStampComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.deletestamp.DeleteTobaccoStampComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationQuantityPositionsComponent :
    BaseScreenComponent<ReclamationQuantityPositionsComponent.Intent, ReclamationQuantityPositionsComponent.State, ReclamationQuantityPositionsComponent.Effect, ReclamationQuantityPositionsComponent.Route> {

    /**
     * A Decompose ChildSlot holds at most one child, so only one of the BottomSheet variants can
     * be open at a time; a null child means no sheet is shown.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheet>>

    /**
     * The list starts empty and isLoading starts false, so until positions are loaded the screen
     * has nothing to show. The sort fields default to BY_ARTICLE and OrderType.DEFAULT.
     */
    data class State(
        val reclamation: Reclamation,
        val pallet: ReclamationPallet,
        val list: List<PositionCheckable> = emptyList(),
        val isLoading: Boolean = false,
        val sortType: SortType = SortType.DEFAULT,
        val orderType: OrderType = OrderType.DEFAULT,
        val isSelectionState: Boolean = false,
    ) : UiState

    @Serializable
    enum class SortType : ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.SortType {
        BY_ARTICLE, BY_DATE;

        /**
         * The when covers every entry with no else branch, so a new constant will not compile
         * until it gets a string resource here.
         */
        val shortName
            get() = when (this) {
                BY_ARTICLE -> Res.string.reclamation_sort_by_article
                BY_DATE -> Res.string.reclamation_sort_by_date
            }

        @Composable
        override fun getDisplayName(): StringResource = shortName

        /**
         * Returns the entries in declaration order, which is BY_ARTICLE first and then BY_DATE.
         */
        override fun getAllValues(): List<ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.SortType> {
            return entries.toList()
        }

        /**
         * Both options are offered whether or not isArchive is set.
         */
        override fun needShow(isArchive: Boolean): Boolean = true

        companion object {
            /**
             * The default is BY_ARTICLE, and State.sortType uses it as its starting value.
             */
            val DEFAULT = BY_ARTICLE
        }

    }

    /**
     * Pairs a position with its checkbox flag, which starts unchecked, so selection lives in State
     * and not in the domain position.
     */
    data class PositionCheckable(
        val position: ReclamationPalletPosition,
        val isChecked: Boolean = false,
    )

    /**
     * No effect subtypes are declared, so the component emits no effects of its own.
     */
    sealed interface Effect : UiEffect

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object GetPositions : Intent
        data object DeletePositionsWithoutDiscrepancy : Intent

        /**
         * Unlike DeletePositionsWithoutDiscrepancy, which carries no data, this intent names the
         * exact positions to remove.
         */
        data class DeletePositions(val positions: List<ReclamationPalletPosition>) : Intent
        data object ShowScanner : Intent
        data class HandleBarcode(val barcode: String) : Intent
        data class HandleBarcodeFromMarkedPositionScan(val barcode: String) : Intent
        data class SwitchMarkedPositionByBarcode(val barcode: String) : Intent

        data object ToggleSelectionState : Intent
        /**
         * ToggleSelectionState flips the mode. This intent instead sets it to an explicit value,
         * so sending the same value again has no further effect.
         */
        data class SelectionStateUpdated(val isSelectionState: Boolean) : Intent
        data class TogglePositionChecked(val position: ReclamationPalletPosition) : Intent

        data class OpenPosition(val position: ReclamationPalletPosition) : Intent
        data object DeselectAll : Intent
        data object SelectAll : Intent

        /**
         * The message is nullable, so the position can also be opened with no accompanying text.
         */
        data class OpenPositionUpdateWithMessage(
            val position: ReclamationPalletPosition,
            val message: String?,
        ) : Intent

        data class OpenMarkedPositionQuantityInput(
            val position: ReclamationPalletPosition,
            val message: String?,
        ) : Intent

        /**
         * Sort type and order always arrive together, so both State fields can be replaced in one
         * step.
         */
        data class UpdateSort(
            val sortType: SortType,
            val orderType: OrderType,
        ) : Intent

        data object OpenSortDialog : Intent

        data class ShowIncomingInfo(val incomingId: Long) : Intent

        // Интент для удаления всех табачных марок позиции
        data class DeleteAllStampsFromPosition(
            val position: ReclamationPalletPosition
        ) : Intent

        // Интент для удаления дата-матрикса в позиции
        data class RemoveDatamatrixFromPosition(
            val position: ReclamationPalletPosition
        ) : Intent

        // Интент для обработки баркода, отсканированного из сканера удаления марок
        data class HandleBarcodeFromDeleteStampScanner(val barcode: String) : Intent

        // Интент для обработки баркода, отсканированного при добавлении марки алкоголя
        data class HandleBarcodeFromAddAlcoholStampScanner(val barcode: String) : Intent

        // ------------------- OpenGoodsInfo ------------------
        data class OpenGoodsInfo(val plu: String) : Intent

        /**
         * Delivers a goods item found by search rather than a barcode or PLU string.
         */
        data class HandleSearchGoodsItem(val goodsItem: ReclamationGoodsItem) : Intent
        // ------------------- OpenGoodsInfo ------------------

    }

    /**
     * Routes are navigation requests handed to the parent rather than state changes on this
     * screen.
     */
    sealed interface Route : UiRoute {
        data class AcceptanceDocument(val receipt: Receipt) : Route
        data object Back : Route
        /**
         * scannedBox defaults to null, so the route opens the alcohol boxes of a position with or
         * without a box that was already scanned.
         */
        data class OpenAlcoholBoxes(
            val reclamation: Reclamation,
            val pallet: ReclamationPallet,
            val position: ReclamationPalletPosition,
            val scannedBox: ReclamationPalletBox? = null,
        ) : Route

        // ------------------- OpenGoodsInfo ------------------
        data class OpenGoodsInfo(val plu: String) : Route
        // ------------------- OpenGoodsInfo ------------------

        data object ShowScanner : Route
        /**
         * These two scanner routes parallel the delete-stamp and add-alcohol-stamp barcode
         * intents, so a scan can be told apart by which flow started it.
         */
        data object ShowScannerFromDeleteStamp : Route
        data object ShowScannerFromAddAlcoholStamp : Route
    }

    /**
     * Each sheet wraps its own child component. The class is sealed, so a when over BottomSheet
     * must handle all five variants.
     */
    sealed class BottomSheet {
        class MarkedPositionScan(
            val component: ReclamationMarkedPositionScanBottomSheetComponent,
        ) : BottomSheet()

        class QuantityPositionCount(
            val component: ReclamationQuantityPositionCountBottomSheetComponent,
        ) : BottomSheet()

        class Sort(val component: IncomingsSortComponent) : BottomSheet()

        // Боттом-шит для удаления табачных марок
        class DeleteTobaccoStamp(
            val component: DeleteTobaccoStampComponent
        ) : BottomSheet()

        // Боттом-шит для добавления марки алкоголя
        class AddExciseAlcohol(
            val component: AddExciseAlcoholStampComponent
        ) : BottomSheet()
    }
}
