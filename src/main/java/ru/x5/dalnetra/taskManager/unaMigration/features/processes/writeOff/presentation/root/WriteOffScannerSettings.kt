/*
 * Builds scanner settings for the write-off flow, picking the top hint by write-off type. It uses
 * single-scan mode and accepts every barcode format. All texts are loaded from generated string
 * resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__enter_barcode_manually
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__invalid_barcode
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scan_product_barcode
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scan_product_barcode_or_mark
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scan_product_or_alcohol_stamp
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffType

/**
 * Declared suspend because each text comes from getString, which is a suspending resource lookup;
 * call it from a coroutine.
 */
internal suspend fun writeOffScannerSettingsSuspend(writeOffType: WriteOffType): ScannerSettings {
    return ScannerSettings(
        isMultiScan = false,
        availableBarcodeFormats = UiBarcodeFormat.ALL_FORMATS,
        wrongBarcodeFormatMessage = getString(Res.string.features_write_off__invalid_barcode),
        topAreaDescription = when (writeOffType) {
            // Scanning with alcohol shows the product-or-stamp hint, formatted with the argument
            // 5.
            WriteOffType.ALCO_WITH_SCAN -> getString(Res.string.features_write_off__scan_product_or_alcohol_stamp, 5)
            // Alcohol without scanning asks only for the product barcode; every other type falls
            // through to the barcode-or-mark hint.
            WriteOffType.ALCO_WITHOUT_SCAN -> getString(Res.string.features_write_off__scan_product_barcode)
            else -> getString(Res.string.features_write_off__scan_product_barcode_or_mark)
        },
        manualEnterButtonText = getString(Res.string.features_write_off__enter_barcode_manually),
        manualEnterTitle = getString(Res.string.features_write_off__enter_barcode_manually),
    )
}
