package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import kotlin.math.pow
import kotlin.math.roundToInt

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.model.WriteOffPositionData

private const val START_BARCODE_23 = "23"

private const val START_BARCODE_25 = "25"
private const val START_BARCODE_27 = "27"

private const val START_BARCODE_244 = "244"
private const val START_BARCODE_245 = "245"
private const val START_BARCODE_246 = "246"
private const val START_BARCODE_247 = "247"

/**
 * "24" is a prefix of 244 to 247, so a startsWith check on it also matches those four.
 */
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
 * Only the dialog scan flag changes; every other field of positionData is kept.
 */
internal fun WriteOffPositionComponent.State.updateScanAvailabilityOnDialog(
    isScanAvailableOnDialog: Boolean,
): WriteOffPositionComponent.State =
    copy(positionData = positionData.copy(isScanAvailableOnDialog = isScanAvailableOnDialog))

// Rounds to the given number of decimal places; null stays null.
internal fun Float?.round(decimalSymbolsCount: Int = 0): Float? {
    if (this == null) return null
    require(decimalSymbolsCount >= 0) { "decimalSymbolsCount must be non-negative" }
    val factor = 10.0.pow(decimalSymbolsCount).toFloat()
    // For 1.23456 and 3 places, the factor is 1000, 1234.56 rounds to 1235, and the result is
    // 1.235. roundToInt throws on NaN and clamps values beyond the Int range.
    return (this * factor).roundToInt() / factor
}

// Resolves the string resource synchronously, blocking the calling thread.
fun getStringBlocking(resource: StringResource): String = runBlocking {
    // Blocks the calling thread until the string is resolved, so calling it from the UI thread
    // stalls the UI.
    getString(resource)
}
