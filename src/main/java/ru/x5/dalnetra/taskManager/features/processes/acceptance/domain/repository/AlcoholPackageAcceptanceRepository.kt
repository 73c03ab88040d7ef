/*
 * Declares package-level alcohol acceptance operations for one item and box. It streams nullable
 * AlcoholPackage details, classifies barcodes, and adds and validates stamps. It also loads a
 * scanning task and creates violations.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholPackageAcceptance.AlcoholPackage

@Deprecated("")
interface AlcoholPackageAcceptanceRepository {
    fun subscribeAlcoholPackage(itemId: String, boxId: Long): Flow<AlcoholPackage?>

    suspend fun getTypeOfBarcode(barcode: String): GKBarcodeType?

    suspend fun addStamp(arrivalId: Long, positionId: String, boxId: Long?, stamp: String)

    suspend fun createViolation(arrivalId: Long, itemId: String, boxId: Long)

    /**
     * boxId is nullable here and in addStamp, but it is required by loadScanningTask,
     * createViolation and subscribeAlcoholPackage.
     */
    suspend fun validateStamp(arrivalId: Long, positionId: String, barcode: String, boxId: Long?): Boolean

    suspend fun loadScanningTask(arrivalId: Long, itemId: String, boxId: Long)
}
