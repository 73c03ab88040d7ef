/*
 * Declares the MVI contract for a write-off position screen: a single-field State wrapping
 * WriteOffPositionData, Intents for user taps and for results coming back from scanning or bottom
 * sheets, Routes for leaving the screen, and accessors for four bottom-sheet child slots.
 * BaseScreenComponent ties these four types together, so an implementation receives Intents and
 * answers with State, Effect and Route values. File-private constants and three top-level helpers
 * follow: a State updater, a nullable Float rounder and a blocking string-resource lookup.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.addExpirationDate.AddExpirationDateComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.EditQuantityComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.EnterDatesComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.model.WriteOffPositionData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData

/**
 * Effect declares no subtypes here, so this contract offers no one-off effects, only State changes
 * and Routes.
 */
@Deprecated("")
interface WriteOffPositionComponent :
    BaseScreenComponent<
        WriteOffPositionComponent.Intent,
        WriteOffPositionComponent.State,
        WriteOffPositionComponent.Effect,
        WriteOffPositionComponent.Route
    > {

    // All screen data sits in one nested object, so every change rebuilds State through copy, as
    // updateScanAvailabilityOnDialog below does.
    data class State(
        val positionData: WriteOffPositionData,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object CancelClick : Intent
        data object SumClick : Intent
        data object ScanClick : Intent
        data object AddManuallyClick : Intent
        data object AddClick : Intent
        class QuantityChange(val quantity: Float?) : Intent
        /**
         * Quantity and expiration date arrive together in one intent, and either may be null.
         */
        class QuantityEdited(
            val quantity: Float?,
            val expirationDate: LocalDate?
        ) : Intent
        data object EditClick : Intent
        data object DeleteClick : Intent
        data object ReadyClick : Intent
        /**
         * This intent and ScannerResult both accept a null barcode, so handlers must cope with an
         * absent value.
         */
        class EnteredBarcode(val barcode: UiBarcode?) : Intent
        class ScannerResult(val barcode: UiBarcode?) : Intent
        data object SaveClick : Intent
        data object MovementsClick : Intent
        data object CorrectionClick : Intent
        data object PhotoClick : Intent
        data object CisDeleteClick : Intent
        data object AlcoholStampsDeleteClick : Intent
        /**
         * Carries the same WriteOffDocumentPositionScreenData type that Route.Replace sends
         * onward.
         */
        class PositionScanChangeResult(
            val data: WriteOffDocumentPositionScreenData
        ) : Intent
        class PositionScanAddResult(
            val positionScanData: WriteOffPositionScanData
        ) : Intent
        class EnteredDates(
            val expirationDate: LocalDate?,
            val productionDate: LocalDate?
        ) : Intent
        class AddedExpirationDate(val expirationDate: LocalDate) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * With all defaults the scan route has no texts, keeps manual entry off and shows the
         * close icon.
         */
        data class OpenScanBarcode(
            val description: String? = null,
            val title: String? = null,
            val manualEnterEnabled: Boolean = false,
            val manualEnterDescription: String? = null,
            val manualEnterTitle: String? = null,
            val isCloseIcon: Boolean = true
        ) : Route

        data object Back : Route
        class Replace(
            val changedPositionData: WriteOffDocumentPositionScreenData
        ) : Route

        data class OpenScanAdd(
            val positionScanData: WriteOffPositionScanData
        ) : Route
        data class OpenScanDelete(
            val positionScanData: WriteOffPositionScanData
        ) : Route
        /**
         * position is an index into photos; nothing here checks that it lies within the list.
         */
        data class Gallery(val photos: List<String>, val position: Int) : Route
        data class Movements(val plu: String) : Route
    }

    // Each accessor returns an observable Value, so the UI can follow a sheet as it appears and
    // disappears; the star projection hides the slot's configuration type from callers.
    fun getBottomSheetManualEnterSlot(): Value<ChildSlot<*, ManualEnterBottomSheetComponent>>

    fun getBottomSheetEditQuantitySlot(): Value<ChildSlot<*, EditQuantityComponent>>

    fun getBottomSheetAddExpirationSlot(): Value<ChildSlot<*, AddExpirationDateComponent>>

    fun getBottomSheetEnterDatesSlot(): Value<ChildSlot<*, EnterDatesComponent>>

}

private const val START_BARCODE_23 = "23"

private const val START_BARCODE_25 = "25"

private const val START_BARCODE_27 = "27"

private const val START_BARCODE_244 = "244"

private const val START_BARCODE_245 = "245"

private const val START_BARCODE_246 = "246"

private const val START_BARCODE_247 = "247"

private const val START_BARCODE_24 = "24"

private const val BOTTOM_SHEET_EDIT_QUANTITY_CHILD_SLOT = "BottomSheetEditQuantitySlot"

private const val BOTTOM_SHEET_ENTER_DATES_CHILD_SLOT = "BottomSheetEnterDatesSlot"

private const val BOTTOM_SHEET_MANUAL_ENTER_CHILD_SLOT = "BottomSheetManualEnterSlot"

private const val BOTTOM_SHEET_ADD_EXPIRATION_CHILD_SLOT = "BottomSheetAddExpirationSlot"

private const val EXPIRATION_REASON_CODE = "963"

private const val BARCODE_TRIM_END_2_INDEX = 2

private const val BARCODE_23_25_TRIM_END_INDEX = 7

private const val BARCODE_TRIM_END_3_INDEX = 3

private const val BARCODE_27_TRIM_END_INDEX = 8

private const val DECIMAL_SYMBOLS_COUNT = 3

private const val DELAY_FIX_FOR_OPEN_SCANNER = 300L

private const val KEY_SCAN_HARDWARE = "scanHardware"

/**
 * Only isScanAvailableOnDialog changes; every other field of positionData and State is carried
 * over unchanged by the nested copy calls.
 */
internal fun WriteOffPositionComponent.State.updateScanAvailabilityOnDialog(
    isScanAvailableOnDialog: Boolean,
): WriteOffPositionComponent.State =
    copy(positionData = positionData.copy(isScanAvailableOnDialog = isScanAvailableOnDialog))

// Rounds to the given number of decimal places; null stays null.
internal fun Float?.round(decimalSymbolsCount: Int = 0): Float? {
    if (this == null) return null
    // The null check runs first, so a null receiver returns null even with a negative count; a
    // non-null receiver with a negative count throws IllegalArgumentException.
    require(decimalSymbolsCount >= 0) { "decimalSymbolsCount must be non-negative" }
    // Example: 1.23456f with 3 places gives a factor of 1000, 1234.56 rounds to 1235, and dividing
    // gives about 1.235, the nearest Float to that value.
    val factor = 10.0.pow(decimalSymbolsCount).toFloat()
    // roundToInt rounds ties upward and throws for NaN, so a NaN receiver fails here rather than
    // passing through.
    return (this * factor).roundToInt() / factor
}

// Resolves the string resource synchronously, blocking the calling thread.
fun getStringBlocking(resource: StringResource): String = runBlocking {
    getString(resource)
}
