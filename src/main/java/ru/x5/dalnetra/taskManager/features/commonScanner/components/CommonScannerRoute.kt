/*
 * Serializable route configurations; both cases are deprecated with an empty message.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.scan.base.BarcodeFormat

@Serializable
sealed interface CommonScannerRoute {

    @Deprecated("")
    @Serializable
    data object Scanner : CommonScannerRoute

    @Deprecated("")
    @Serializable
    data class SingleScan(
        val barcodeValue: String,
        val barcodeFormat: BarcodeFormat
    ) : CommonScannerRoute
}
