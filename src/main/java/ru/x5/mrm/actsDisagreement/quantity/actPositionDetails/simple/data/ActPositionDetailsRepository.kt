/*
 * Wraps a remote act-position API and a photo repository, and runs every call on Dispatchers.IO
 * inside withContext. The two reads fetch one position and then look up its photo using the item's
 * article or plu, and return both as a pair. Save and update send a one-element list with the
 * dates turned into strings. The CIS bind and unbind calls return the raw Retrofit Response for
 * the caller to check. No state is kept between calls, so the methods can be called in any order.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data

import java.time.LocalDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionDetailsResponse
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionSaveRequest
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionSearchRequest
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionSearchResponse
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionUpdateRequest
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.BindPositionCisRequest
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class ActPositionDetailsRepository(
    private val api: ActPositionDetailsApi,
    private val photoItemRepository: PhotoItemRepository,
) {
    /**
     * The two steps run one after the other because the fetched position's article is the key for
     * the photo lookup. The photo half of the pair is null when the repository returns an empty
     * list.
     */
    suspend fun loadPosition(
        reclamationId: String?,
        palletId: Long,
        positionId: String?
    ): Pair<ActPositionDetailsResponse, GetPhotosItemData?> = withContext(Dispatchers.IO) {
        val item = api.getPosition(
            incomingId = reclamationId,
            palletId = palletId,
            positionId = positionId
        )
        val imageLink =
            photoItemRepository.load(listOf(item.article)).firstOrNull()
        Pair(item, imageLink)
    }

    /**
     * The single itemId is wrapped in a list for the search body. first() takes the first result,
     * so an empty search response throws NoSuchElementException instead of yielding null. The
     * photo is then looked up by plu.
     */
    suspend fun searchPosition(
        itemId: String?,
        reclamationId: String?,
        palletId: Long
    ): Pair<ActPositionSearchResponse, GetPhotosItemData?> =
        withContext(Dispatchers.IO) {
            val item = api.searchPosition(
                incomingId = reclamationId,
                palletId = palletId,
                body = ActPositionSearchRequest(listOf(itemId))
            )
                .first()

            val imageLink =
                photoItemRepository.load(listOf(item.plu)).firstOrNull()

            Pair(item, imageLink)
        }

    /**
     * Null dates stay null in the request, and non-null dates are formatted with the
     * DD_MM_YYYY_HH_MM_SS pattern. The body is always a one-element list, so each call saves
     * exactly one position, keyed by plu.
     */
    suspend fun savePosition(
        reclamationId: String?,
        palletId: Long,
        plu: String?,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?
    ): Unit = withContext(Dispatchers.IO) {
        api.savePosition(
            incomingId = reclamationId,
            palletId = palletId,
            body = listOf(
                ActPositionSaveRequest(
                    plu = plu,
                    quantity = count,
                    expirationDateTime = expirationDateTime?.let { it.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
                    productionDateTime = productionDateTime?.let { it.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
                )
            )
        )
    }

    /**
     * Same request shape as savePosition, but the position is identified by its id rather than by
     * plu.
     */
    suspend fun updatePosition(
        reclamationId: String?,
        palletId: Long,
        id: String?,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?
    ): Unit = withContext(Dispatchers.IO) {
        api.updatePosition(
            incomingId = reclamationId,
            palletId = palletId,
            body = listOf(
                ActPositionUpdateRequest(
                    id = id,
                    quantity = count,
                    expirationDateTime = expirationDateTime?.let { it.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
                    productionDateTime = productionDateTime?.let { it.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
                )
            )
        )
    }

    /**
     * The Response is returned without checking its status, so an HTTP error code does not throw
     * here and the caller must check isSuccessful itself.
     */
    suspend fun bindCis(reclamationId: String?, palletId: Long, id: String?, cis: String?): Response<Unit> =
        withContext(Dispatchers.IO) {
            api.bindCis(
                reclamationId = reclamationId,
                palletId = palletId,
                positionId = id,
                request = BindPositionCisRequest(cis)
            )
        }

    suspend fun unbindCis(reclamationId: String?, palletId: Long, id: String?, cis: String?): Response<Unit> =
        withContext(Dispatchers.IO) {
            // Unlike bindCis, the code is passed to the API as a separate cis argument instead of
            // inside a request body.
            api.unbindCis(
                reclamationId = reclamationId,
                palletId = palletId,
                positionId = id,
                cis = cis
            )
        }
}
