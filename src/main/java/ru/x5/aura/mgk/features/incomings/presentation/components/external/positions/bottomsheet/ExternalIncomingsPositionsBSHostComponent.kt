/*
 * Declares the contract of a host for bottom sheets shown over external incoming positions.
 * Callers open a sheet with show(SheetConfig), close it with hide(), and observe bottomSheetSlot,
 * a Decompose ChildSlot that holds at most one SheetChild at a time. Each of the four SheetConfig
 * variants has a SheetChild variant of the same name that wraps that sheet's component. Scan
 * results reach the host through postIntent, and Route values describe scanner entry points and
 * sheet outcomes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addexcise.AddExciseAlcoholIncomingsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable.AdditionalRequest
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable.MarkableAlcoholPositionBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis.CisCountingBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.clearstamps.OneStampClearComponent

interface ExternalIncomingsPositionsBSHostComponent {

    /**
     * Observable slot holding the active sheet; it is empty while no sheet is shown.
     */
    val bottomSheetSlot: Value<ChildSlot<*, SheetChild>>

    /**
     * Replaces whatever sheet the slot currently holds, because a ChildSlot keeps only one child.
     */
    fun show(config: SheetConfig)

    fun hide()

    fun postIntent(intent: Intent)

    sealed interface Intent {
        // Pairs the barcode with the Scanner route that started the scan, so the same barcode can
        // be handled differently per entry point.
        data class OnScanResult(
            val barcode: String,
            val initialRoute: Route.Scanner
        ) : Intent

        // Carries the receipt id and position explicitly instead of a Route.
        data class OnScanFromExternalCis(
            val barcode: String,
            val receiptId: Long,
            val position: IncomingsPalletPosition
        ) : Intent
    }

    @Serializable
    sealed interface Route {

        @Serializable
        sealed interface Scanner : Route {

            /**
             * Has the same fields as SheetConfig.CisCounting; scannedBarcode stays null when no
             * barcode was scanned yet.
             */
            @Serializable
            data class OnCisCounting(
                val receiptId: Long,
                val position: IncomingsPalletPosition,
                val scannedBarcode: String? = null
            ) : Scanner

            @Serializable
            data object OnStampClear : Scanner

            @Serializable
            data object MarkableAlcohol : Scanner

            @Serializable
            data object OnAddExciseAlcohol : Scanner
        }

        @Serializable
        data object CisPositionsRefresh : Route

        /**
         * scannedQuantity is nullable, so it can be absent.
         */
        @Serializable
        data class CisControlSuccessMoveToManualEdit(

            val positionId: String,

            val scannedQuantity: Double?
        ) : Route

        /**
         * Identifies the target position by its string id.
         */
        @Serializable
        data class CisSwitchToPosition(

            val positionId: String,

            val scannedBarcode: String?
        ) : Route

        @Serializable
        data class PositionUpdated(
            val receipt: Receipt,
            val position: IncomingsPalletPosition
        ) : Route

        @Serializable
        data class MarkableAlcoholSwitchToOtherPosition(
            val barcode: String
        ) : Route

        @Serializable
        data object MarkableAlcoholClosed : Route
    }

    /**
     * Plain classes rather than data classes, so two children compare by identity, not by their
     * components.
     */
    sealed class SheetChild {
        class CisCounting(
            val component: CisCountingBottomSheetComponent
        ) : SheetChild()

        class OneStampClear(
            val component: OneStampClearComponent
        ) : SheetChild()

        class MarkableAlcohol(
            val component: MarkableAlcoholPositionBottomSheetComponent
        ) : SheetChild()

        class AddExciseAlcohol(
            val component: AddExciseAlcoholIncomingsComponent
        ) : SheetChild()
    }

    /**
     * Serializable configs let the slot configuration be encoded with kotlinx.serialization, so
     * AdditionalRequest must be serializable too.
     */
    @Serializable
    sealed interface SheetConfig {
        @Serializable
        data class CisCounting(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val scannedBarcode: String? = null
        ) : SheetConfig

        @Serializable
        data class OneStampClear(
            val receipt: Receipt,
            val position: IncomingsPalletPosition
        ) : SheetConfig

        /**
         * barcode and additionalRequest default to null, so the sheet can open with only a receipt
         * id and position.
         */
        @Serializable
        data class MarkableAlcohol(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val barcode: String? = null,
            val additionalRequest: AdditionalRequest? = null
        ) : SheetConfig

        /**
         * exciseSetSize is a plain Int that this contract does not check.
         */
        @Serializable
        data class AddExciseAlcohol(
            val receipt: Receipt,
            val position: IncomingsPalletPosition,
            val exciseSetSize: Int
        ) : SheetConfig
    }
}
