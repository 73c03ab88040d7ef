/*
 * Declares the suspend operations for marking checks: looking up a product by barcode, resolving a
 * barcode's type, and checking a data matrix or an alcohol item.
 */
package ru.x5.mrm.checks.markingCheck.data

import ru.x5.mrm.checks.markingCheck.data.model.DataAlcoholProduct
import ru.x5.mrm.checks.markingCheck.data.model.DataBarcodeType
import ru.x5.mrm.checks.markingCheck.data.model.DataMarkingProduct
import ru.x5.mrm.checks.markingCheck.data.model.DataProduct

interface MarkingCheckRepository {
    /**
     * Returns null when no product is found.
     */
    suspend fun fetchProduct(barcode: String): DataProduct?
    suspend fun getBarcodeType(barcode: String): DataBarcodeType
    suspend fun checkDataMatrix(dataMatrix: String): DataMarkingProduct
    suspend fun checkAlcohol(barcode: String, plu: String?): DataAlcoholProduct
}
