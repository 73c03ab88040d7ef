/*
 * Reads and writes positions of one pallet within a reclamation through a remote position-details
 * API, and binds or unbinds CIS codes on a position. Each read takes an API response, looks up a
 * product photo for it, and hands both to a mapper that builds the domain model. Each write wraps
 * its arguments into one request, formats optional dates as text, and sends a single-element list.
 * No state is kept between calls, so they can be made in any order.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.positionDetails.marking

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.SimplePositionDetailsApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.BindPositionCisRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionSaveRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionSearchRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionUpdateRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.MarkingPositionDetailsMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.marking.MarkingPositionDetailsRepository

@Deprecated("Migrated from Una: ActPositionDetailsRepository")
internal class MarkingPositionDetailsRepositoryImpl(
    private val api: SimplePositionDetailsApi,
    private val productsCommonRepository: ProductsCommonRepository
): MarkingPositionDetailsRepository {

    /**
     * The photo is looked up by the response's article; if the photo lookup returns an empty list,
     * thumbnail and full-size both reach the mapper as null.
     */
    override suspend fun loadPosition(reclamationId: String, palletId: Long, positionId: String): MarkingPositionDetails {
        val response = api.getPosition(reclamationId, palletId, positionId)
        val photo = productsCommonRepository.fetchPhotos(listOf(response.article)).firstOrNull()
        return MarkingPositionDetailsMapper.fromDetailsResponse(response, photo?.photoThumbnail, photo?.photoFullSize)
    }

    override suspend fun searchPosition(itemId: String, reclamationId: String, palletId: Long): MarkingPositionDetails {
        val request = SimplePositionSearchRequest(listOf(itemId))
        // Only the first match is used, and first() throws NoSuchElementException when the search
        // returns nothing, unlike searchPositionId, which returns null for that case.
        val response = api.searchPosition(reclamationId, palletId, request).first()
        // Here the photo key is the search response's plu, not an article field as in
        // loadPosition.
        val photo = productsCommonRepository.fetchPhotos(listOf(response.plu)).firstOrNull()
        return MarkingPositionDetailsMapper.fromSearchResponse(response, photo?.photoThumbnail, photo?.photoFullSize)
    }

    override suspend fun searchPositionId(itemId: String, reclamationId: String, palletId: Long): String? {
        val request = SimplePositionSearchRequest(listOf(itemId))
        // Makes the same search as searchPosition but yields only the id, or null when no position
        // matches itemId.
        return api.searchPosition(reclamationId, palletId, request).firstOrNull()?.id
    }

    override suspend fun savePosition(
        reclamationId: String,
        palletId: Long,
        plu: String,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?,
    ) {
        // Null dates stay null in the request instead of being formatted, so an absent date is
        // sent as absent.
        val request = SimplePositionSaveRequest(
            plu = plu,
            quantity = count,
            expirationDateTime = expirationDateTime?.formatDateTime(),
            productionDateTime = productionDateTime?.formatDateTime()
        )
        // The API takes a list, so a single save is sent as a one-element list.
        api.savePosition(reclamationId, palletId, listOf(request))
    }

    override suspend fun updatePosition(
        reclamationId: String,
        palletId: Long,
        id: String,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?,
    ) {
        // Built like the save request but keyed by an existing position id instead of a plu.
        val request = SimplePositionUpdateRequest(
            id = id,
            quantity = count,
            expirationDateTime = expirationDateTime?.formatDateTime(),
            productionDateTime = productionDateTime?.formatDateTime(),
        )

        api.updatePosition(reclamationId, palletId, listOf(request))
    }

    override suspend fun bindCis(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        cis: String,
    ) {
        api.bindCis(reclamationId, palletId, positionId, BindPositionCisRequest(cis))
    }

    override suspend fun unbindCis(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        cis: String?,
    ) {
        // cis may be null and is passed to the API unchanged.
        api.unbindCis(reclamationId, palletId, positionId, cis)
    }

    /**
     * Shared by save and update so both send dates in the same text pattern.
     */
    private fun LocalDateTime.formatDateTime(): String {
        return LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(this)
    }
}
