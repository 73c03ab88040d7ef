/*
 * Builds the scanner configurations for the 5Post shipment flow: one for reading an SMS code from
 * a QR or typing it in, and one for scanning a parcel barcode. Each function resolves its
 * localized texts through the suspend getString inside runBlocking, so the caller gets a finished
 * ScannerSettings directly. No result is cached, and every call reads the string resources again.
 */
package ru.x5.dalnetra.features.fivePost.shipment.presentation.component

import aura.features.fivepost.shipment.presentation.generated.resources.Res
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_barcode_manual_description
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_enter_parcel_barcode_description
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_enter_sms_code_description
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_enter_sms_code_manual_enter_description

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

object ShipmentScannerSettings {
    /**
     * Only QR_CODE is accepted for scanning, and manual entry stays on so the code can still be
     * typed in.
     */
    fun qrOrSms() = runBlocking {
        ScannerSettings(
            availableBarcodeFormats = listOf(UiBarcodeFormat.QR_CODE),
            topAreaDescription = getString(Res.string.shipment__five_post_shipment_enter_sms_code_description),
            isManualEnterEnabled = true,
            manualEnterPlaceholder = getString(Res.string.shipment__five_post_shipment_enter_sms_code_manual_enter_description),
        )
    }

    /**
     * availableBarcodeFormats is not set here, so this configuration uses whatever formats
     * ScannerSettings allows by default, unlike the QR-only variant above.
     */
    fun shipmentBarcode() = runBlocking {
        ScannerSettings(
            topAreaDescription = getString(Res.string.shipment__five_post_enter_parcel_barcode_description),
            isManualEnterEnabled = true,
            manualEnterPlaceholder = getString(Res.string.shipment__five_post_barcode_manual_description),
        )
    }
}
