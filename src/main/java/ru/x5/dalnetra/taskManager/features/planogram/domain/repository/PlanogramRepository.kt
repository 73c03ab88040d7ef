/*
 * Data source contract for the planogram feature: planograms by plu, movements by item id,
 * PDF-ready planograms for a plu's merch group, and download of a schemogram PDF. Every method is
 * suspending, so callers must run inside a coroutine.
 */
package ru.x5.dalnetra.taskManager.features.planogram.domain.repository

import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PdfFileInfo
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PlanogramItem
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PlanogramItemForPdf
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.ProductMovement

interface PlanogramRepository {
    suspend fun fetchPlanograms(plu: String): List<PlanogramItem>

    suspend fun fetchProductMovements(itemId: String): List<ProductMovement>

    suspend fun fetchPlanogramsByMerchGroup(plu: String): List<PlanogramItemForPdf>

    suspend fun downloadPdfSchemogramAngGetPath(planogramId: String): PdfFileInfo
}
