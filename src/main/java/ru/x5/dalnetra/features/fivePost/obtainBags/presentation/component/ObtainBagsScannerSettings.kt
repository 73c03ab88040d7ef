/*
 * Builds the scanner setup for reading a bag's parcel barcode and parcel code, with manual entry
 * turned on and both the top prompt and the manual-entry placeholder loaded from Compose
 * resources.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import aura.features.fivepost.obtainbags.presentation.generated.resources.Res
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_barcode_and_parcel_code_manual_description
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_enter_parcel_barcode_and_parcel_code_description
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

object ObtainBagsScannerSettings {
    /**
     * getString is a suspend function, so both lookups run inside the runBlocking helper; each
     * call reads the strings again and returns a new ScannerSettings.
     */
    fun bagBarcode() = runBlocking {
        ScannerSettings(
            false,
            topAreaDescription = getString(Res.string.obtainBags__five_post_enter_parcel_barcode_and_parcel_code_description),
            isManualEnterEnabled = true,
            manualEnterPlaceholder = getString(Res.string.obtainBags__five_post_barcode_and_parcel_code_manual_description),
        )
    }
}
