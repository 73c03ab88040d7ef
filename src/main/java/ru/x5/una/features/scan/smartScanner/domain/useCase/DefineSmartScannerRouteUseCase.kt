/*
 * Chooses a scanner route from a detected barcode by its format and, for Data Matrix codes, by how
 * the value begins. It keeps no state, so one instance can serve any number of calls, and each
 * call runs on the default dispatcher.
 */
package ru.x5.una.features.scan.smartScanner.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.una.features.scan.common.domain.BarcodeFormat
import ru.x5.una.features.scan.common.domain.DetectedBarcode
import ru.x5.una.features.scan.smartScanner.domain.model.SmartScannerRoute

public class DefineSmartScannerRouteUseCase {
    public suspend operator fun invoke(
        detectedBarcode: DetectedBarcode,
    ): SmartScannerRoute = withContext(Dispatchers.Default) {
        when (detectedBarcode.format) {
            BarcodeFormat.DATA_MATRIX -> {
                when {
                    // Both prefix checks ignore case, so a Data Matrix value starting "vm" or
                    // "Tcx" is internal marking. Any other Data Matrix value, an empty one
                    // included, goes to external marking.
                    detectedBarcode.value.startsWith("VM", ignoreCase = true) -> SmartScannerRoute.CHECK_INTERNAL_MARKING
                    detectedBarcode.value.startsWith("TCX", ignoreCase = true) -> SmartScannerRoute.CHECK_INTERNAL_MARKING
                    else -> SmartScannerRoute.CHECK_EXTERNAL_MARKING
                }
            }

            else -> SmartScannerRoute.CHECK_PRODUCT
        }
    }
}
