/*
 * Defines the MVI contract of a deprecated shipment position screen. The screen sends user actions
 * in as Intent values, exposes a State to render, and leaves through Route values. A bottom sheet
 * slot holds at most one Child, which wraps a quantity edit, bottling date or veterinary risk
 * stack sheet. Each sheet kind has a matching result intent that carries its output. The file also
 * adds a rounding helper for nullable floats and a blocking string resource lookup.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.CountedQuantity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.bottlingDate.BottlingDateBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.edit.EditQuantityBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.ShipmentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.ShipmentPositionScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.stack.VeterinaryRiskStackBottomSheetComponent

private const val DECIMAL_SYMBOLS_COUNT = 3

private const val KEY_SCAN_HARDWARE = "scanHardware"

/**
 * Rounds to the given number of decimal places and passes null through unchanged. For example,
 * 1.23456f with 3 gives a factor of 1000.0; the product 1234.56 rounds to 1235, and 1235 / 1000f
 * gives 1.235f. With the default of 0, 2.5f becomes 3.0f. A negative count rounds to tens and
 * higher.
 */
fun Float?.round(
    decimalSymbolsCount: Int = 0,
): Float? {
    if (this == null) return null

    // The factor is a Double, so the multiplication below is done in Double precision before the
    // result drops back to Float.
    val factor: Double = 10.0.pow(decimalSymbolsCount)

    // roundToInt rounds half up, clamps results beyond the Int range to Int.MIN_VALUE or
    // Int.MAX_VALUE, and throws on NaN, so a NaN receiver fails here.
    return ((this * factor).roundToInt() / factor.toFloat())
}

/**
 * Runs the suspending resource lookup through the project's runBlocking so that non-suspending
 * code can get a string; the caller waits until the lookup returns.
 */
fun getStringBlocking(resource: StringResource): String = runBlocking { getString(resource) }

@Deprecated("")
interface ShipmentPositionComponent :
    BaseScreenComponent<ShipmentPositionComponent.Intent, ShipmentPositionComponent.State, ShipmentPositionComponent.Effect, ShipmentPositionComponent.Route> {

    /**
     * A ChildSlot is empty when no sheet is shown and otherwise holds exactly one Child.
     */
    val bottomSheet: Value<ChildSlot<*, Child>>

    /**
     * Every field has a default, so State() is an empty state with no position, data or counted
     * quantity and every flag false.
     */
    data class State(
        val position: UiShipmentPosition? = null,
        val data: ShipmentPositionScreenData? = null,
        val countedQuantity: CountedQuantity? = null,
        val isProductionDateError: Boolean = false,
        val isExpirationDateError: Boolean = false,
        val isVisibleTrash: Boolean = false,
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data class Init(val screenData: ShipmentPositionScreenData) : Intent
        data object BackClick : Intent
        data class NewBarcode(val barcode: UiBarcode) : Intent
        data object ScanClick : Intent
        data object ReadyClick : Intent
        data object ClearClick : Intent
        data object QuantitySumClick : Intent
        data object InheritQuantityClick : Intent
        data object EditQuantityClick : Intent
        data class EditQuantityBottomSheetResult(val quantity: Float?) : Intent
        data object QuantityCorrectionClick : Intent
        data class QuantityChange(val quantity: Float?) : Intent
        data class ExpirationDateChange(val date: LocalDate?) : Intent
        data class ProductionDateChange(val date: LocalDate?) : Intent
        data object BottlingDateAddClick : Intent
        data class BottlingDateClick(val bottlingDateId: Long) : Intent
        data class BottlingDateBottomSheetResult(
            val bottlingDateId: Long?,
            val bottlingDate: LocalDateTime?,
            val quantity: Float?,
            val isDeleteRequested: Boolean,
        ) : Intent

        /**
         * Unlike the other quantity intents, the scan results carry a non-null quantity.
         */
        data class ScanAddResult(val quantity: Float) : Intent
        data class ScanDeleteResult(val quantity: Float) : Intent

        /**
         * Stacks are identified by a String id, while bottling dates use a Long id.
         */
        data class StackClick(val stackId: String) : Intent
        data class VeterinaryRiskStackBottomSheetResult(
            val stackId: String,
            val quantity: Float?
        ) : Intent
    }

    interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * isChanged defaults to false, so a plain Back() reports that nothing changed.
         */
        data class Back(val isChanged: Boolean = false) : Route
        /**
         * isDeletion selects whether the scan removes or adds quantity; the result intents split
         * the same way.
         */
        data class Scan(
            val isDeletion: Boolean,
            val positionScanData: ShipmentPositionScanData
        ) : Route

        /**
         * The plu is required, but the product name may be null.
         */
        data class SimpleScan(
            val productName: String?,
            val plu: String,
            val title: String,
            val manualEnterTitle: String,
        ) : Route
    }

    /**
     * Because Child is sealed, a when over the slot's child is exhaustive with these three cases.
     */
    sealed class Child {
        class EditQuantityChild(val component: EditQuantityBottomSheetComponent) : Child()
        class BottlingDateChild(val component: BottlingDateBottomSheetComponent) : Child()
        class VeterinaryRiskStackChild(val component: VeterinaryRiskStackBottomSheetComponent) :
            Child()
    }
}
