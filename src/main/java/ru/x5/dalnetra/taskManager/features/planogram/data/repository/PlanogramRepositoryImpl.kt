/*
 * Implements the planogram repository on top of PlanogramApi, turning API responses into domain
 * models. The store-scoped calls first read the store's SAP code and commercial network from
 * StoreInfoStorage. The PDF download reads the response body into a buffer, saves it through
 * FileProvider and returns the chosen file name and path. That file name comes from the
 * Content-Disposition header, cut down to its last path segment.
 */
package ru.x5.dalnetra.taskManager.features.planogram.data.repository

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentDisposition
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.toByteArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.taskManager.features.planogram.data.api.PlanogramApi
import ru.x5.dalnetra.taskManager.features.planogram.data.mapper.PlanogramResponseMapper
import ru.x5.dalnetra.taskManager.features.planogram.data.mapper.ProductMovementMapper
import ru.x5.dalnetra.taskManager.features.planogram.data.mapper.toPlanogramItemForPdf
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PdfFileInfo
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PlanogramItem
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PlanogramItemForPdf
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.ProductMovement
import ru.x5.dalnetra.taskManager.features.planogram.domain.repository.PlanogramRepository

/**
 * Content-Disposition parameter read by getFileNameFromHeader.
 */
private const val FILE_NAME = "filename"

/**
 * Maximum number of movements requested from getProductMovements.
 */
private const val MOVEMENTS_LIMIT = 30
private const val PDF_FILE_END = ".pdf"
/**
 * Sent together as a pair to getPlanogramsByMerchGroup as the statuses to include.
 */
private const val ENABLE_STATUS_1 = "1"
private const val ENABLE_STATUS_2 = "2"

class PlanogramRepositoryImpl(
    private val api: PlanogramApi,
    private val storeInfoStorage: StoreInfoStorage,
    private val fileProvider: FileProvider
) : PlanogramRepository {

    override suspend fun fetchPlanograms(plu: String): List<PlanogramItem> {
        val storeInfo = storeInfoStorage.get()
        // If store info is null, or a field in it is null, an empty string is sent to the API
        // rather than failing.
        val storeId = storeInfo?.sapCode ?: ""
        val commercialNetworkCode = storeInfo?.commercialNetwork ?: ""
        return api.getPlanograms(storeId, plu, commercialNetworkCode)
            .map { PlanogramResponseMapper(it) }
    }

    override suspend fun fetchPlanogramsByMerchGroup(plu: String): List<PlanogramItemForPdf> {
        val storeInfo = storeInfoStorage.get()
        val storeId = storeInfo?.sapCode ?: ""
        val commercialNetworkCode = storeInfo?.commercialNetwork ?: ""
        return api.getPlanogramsByMerchGroup(
            sapId = storeId,
            itemCode = plu,
            commercialNetwork = commercialNetworkCode,
            enableStatuses = Pair(ENABLE_STATUS_1, ENABLE_STATUS_2)
        ).map { it.toPlanogramItemForPdf() }

    }

    /**
     * Hands the whole response list to ProductMovementMapper, whereas fetchPlanograms maps each
     * element separately.
     */
    override suspend fun fetchProductMovements(itemId: String): List<ProductMovement> {
        return ProductMovementMapper(
            api.getProductMovements(itemId, MOVEMENTS_LIMIT)
        )
    }

    /**
     * Runs on Dispatchers.IO because the body is read fully into memory and then written to
     * storage.
     */
    override suspend fun downloadPdfSchemogramAngGetPath(planogramId: String): PdfFileInfo = withContext(Dispatchers.IO) {
        val storeInfo = storeInfoStorage.get()
        val commercialNetworkCode = storeInfo?.commercialNetwork ?: ""
        val fileResponse: HttpResponse = api.downloadPdfSchemogram(
            planogramId = planogramId,
            commercialNetwork = commercialNetworkCode
        )
        val realFileName = getFileNameFromHeader(fileResponse, planogramId)
        val channel = fileResponse.bodyAsChannel()

        val buffer = Buffer()
        // Reads the channel to its end, so the whole PDF is held in memory before it is saved.
        val byteArray = channel.toByteArray()
        buffer.write(byteArray)

        val filePath = fileProvider.getPath(realFileName)
        fileProvider.save(source = buffer, path = fileProvider.getPath(realFileName))
        PdfFileInfo(
            fileName = realFileName,
            path = filePath.toString()
        )
    }

    // Falls back to "<planogramId>.pdf" when the header carries no usable file name
    private fun getFileNameFromHeader(fileResponse: HttpResponse, planogramId: String): String {
        val contentDisposition = fileResponse.headers[HttpHeaders.ContentDisposition]
        return contentDisposition?.let {
            // A missing parameter, or one that baseFileName rejects, falls through to the fallback
            // below.
            ContentDisposition.parse(it).parameter(FILE_NAME)?.let(::baseFileName)
        } ?: (planogramId + PDF_FILE_END)
    }

    /**
     * Keeps only the text after the last '/' or '\', so "docs\\a/b.pdf" gives "b.pdf". A blank
     * result, ".", or ".." returns null.
     */
    private fun baseFileName(name: String): String? =
        name.substringAfterLast('/').substringAfterLast('\\')
            .takeIf { it.isNotBlank() && it != "." && it != ".." }
}
