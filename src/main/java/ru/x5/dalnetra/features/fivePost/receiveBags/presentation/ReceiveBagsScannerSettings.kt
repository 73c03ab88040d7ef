/*
 * Builds the scanner configuration for scanning bag barcodes, with manual entry off and a
 * localized description shown above the scan area.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation

import aura.features.fivepost.receivebags.presentation.generated.resources.Res
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__receive_bags_scan_description
import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

object ReceiveBagsScannerSettings {

    /**
     * The suspending getString runs inside runBlocking so this function can return synchronously;
     * each call loads the string again and returns a new ScannerSettings.
     */
    fun bagBarcode(): ScannerSettings = runBlocking {
        ScannerSettings(
            isManualEnterEnabled = false,
            topAreaDescription = getString(Res.string.receiveBags__receive_bags_scan_description),
        )
    }

}
