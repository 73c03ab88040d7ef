/*
 * Asks the task repository for a barcode's type and reduces it to a Barcode with a markdown flag.
 */
package ru.x5.mrm.top.v2.domain

import ru.x5.mrm.gk.auth.domain.GKBarcodeType
import ru.x5.mrm.top.v2.data.TopTaskRepository

class BarcodeTypeUseCase(private val repository: TopTaskRepository) {
    suspend operator fun invoke(barcode: String): Barcode =
        repository.getBarcodeType(barcode).let {
            // Any type other than MARKDOWN gives false.
            Barcode(it == GKBarcodeType.MARKDOWN)
        }
}
