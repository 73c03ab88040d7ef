/*
 * Declares the suspending data-access contract for checking a product by barcode or DataMatrix
 * code. Each of the four use cases in this feature forwards to exactly one of its methods.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.repository

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.BarcodeType
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductAlcohol
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductMarking
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductSimple

/**
 * @feature Способ проверки товара при помощи маркировки.
 * @module
 */
@Deprecated("")
internal interface MarkingCheckProductRepository {

    /**
     * Only this method returns a nullable result, so callers must handle a barcode that yields no
     * product.
     */
    suspend fun fetchProduct(barcode: String): ProductSimple?
    suspend fun getBarcodeType(barcode: String): BarcodeType
    suspend fun checkDataMatrix(dataMatrix: String): ProductMarking
    /**
     * plu is nullable, so an implementation must accept a call with only the barcode.
     */
    suspend fun checkAlcohol(barcode: String, plu: String?): ProductAlcohol
}
