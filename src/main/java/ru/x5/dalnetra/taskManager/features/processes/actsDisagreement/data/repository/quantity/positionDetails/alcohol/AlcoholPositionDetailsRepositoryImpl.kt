/*
 * Loads the details of an alcohol position on a pallet within a reclamation, and records or checks
 * excise stamps against its boxes. loadPosition picks one of two fetches, by position id or by PLU
 * search. It then looks up a product photo and maps the response into the domain model. Both
 * mappers derive the expiration policy from the raw date string and the shelf-life policy string.
 * The stamp methods send a request built from the number or numbers, the optional box id and the
 * PLU, and map the returned box into a stamp result.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.positionDetails.alcohol

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageBoxResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageStampListRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageStampRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.SimplePositionDetailsApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.BoxResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionDetailsResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionSearchRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionSearchResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionBoxDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionStampResult
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageCheckStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.ExpirationDateTimePolicy
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcohol.AlcoholPositionDetailsRepository

/**
 * Keeps no state beyond the three injected dependencies, so its methods can be called in any order
 * and from any coroutine.
 */
@Deprecated("")
internal class AlcoholPositionDetailsRepositoryImpl(
    private val simpleApi: SimplePositionDetailsApi,
    private val stampApi: AlcoholPackagePositionDetailsApi,
    private val productsCommonRepository: ProductsCommonRepository,
) : AlcoholPositionDetailsRepository {

    override suspend fun loadPosition(
        reclamationId: String,
        palletId: Long,
        positionId: String?,
        plu: String,
    ): AlcoholPositionDetails {
        // Without a position id the position is looked up by its PLU
        return if (positionId != null) {
            // The photo below is keyed by the response's article, not by the plu argument, which
            // this branch ignores.
            val response = simpleApi.getPosition(reclamationId, palletId, positionId)
            // A missing photo gives null for both photo URLs rather than an error.
            val photo = productsCommonRepository.fetchPhotos(listOf(response.article)).firstOrNull()

            mapLoadedPosition(response, photoUrl = photo?.photoThumbnail, fullSizePhotoUrl = photo?.photoFullSize)
        } else {
            // The search sends the PLU as its only id. first() throws if the result list is empty,
            // and only the first match is used when several come back.
            val response = simpleApi.searchPosition(
                reclamationId = reclamationId,
                palletId = palletId,
                body = SimplePositionSearchRequest(ids = listOf(plu))
            ).first()
            // Here the photo is keyed by the PLU from the search response.
            val photo = productsCommonRepository.fetchPhotos(listOf(response.plu)).firstOrNull()

            mapSearchPosition(response, photoUrl = photo?.photoThumbnail, fullSizePhotoUrl = photo?.photoFullSize)
        }
    }

    override suspend fun addStamp(
        reclamationId: String,
        palletId: Long,
        number: String,
        boxId: Int?,
        plu: String,
    ): AlcoholPositionStampResult {
        // A null boxId is sent as it is. The result comes only from the response's boxResponse.
        return stampApi.addStamp(
            reclamationId = reclamationId,
            palletId = palletId,
            request = AlcoholPackageStampRequest(number, boxId, plu),
        ).boxResponse.toStampResult()
    }

    override suspend fun addStampList(
        reclamationId: String,
        palletId: Long,
        numbers: List<String>,
        boxId: Int?,
        plu: String,
    ): AlcoholPositionStampResult {
        // Sends all the numbers in one request rather than one call per stamp, and maps the single
        // box returned.
        return stampApi.addStampList(
            reclamationId = reclamationId,
            palletId = palletId,
            request = AlcoholPackageStampListRequest(numbers, boxId, plu),
        ).boxResponse.toStampResult()
    }

    override suspend fun validateStamp(
        reclamationId: String,
        palletId: Long,
        number: String,
        boxId: Int?,
        plu: String,
    ) {
        // The response, if any, is discarded, so the caller learns only whether the call
        // completed.
        stampApi.validateStamp(
            reclamationId = reclamationId,
            palletId = palletId,
            request = AlcoholPackageStampRequest(number, boxId, plu),
        )
    }

    private fun mapLoadedPosition(
        response: SimplePositionDetailsResponse,
        photoUrl: String?,
        fullSizePhotoUrl: String?,
    ): AlcoholPositionDetails {
        // Only the first box is mapped. Any further boxes in the response are dropped, and no
        // boxes gives a null box.
        val box = response.boxes.firstOrNull()

        return AlcoholPositionDetails(
            id = response.id,
            plu = response.article,
            itemName = response.itemName,
            unit = ProductUnit.of(response.unitOfMeasureCode) ?: ProductUnit.ST,
            incomingQuantity = response.incomingQuantity,
            isEntrusted = response.isEntrusted,
            expirationDateTime = response.expirationDateTime?.parseDateTime(),
            expirationDateTimePolicy = expirationPolicy(
                rawExpirationDate = response.expirationDateTime,
                defaultShelfLifePolicy = response.shelfLifeForOverDeliveredRequired,
            ),
            sizeOfAlcoholSet = response.sizeOfAlcoholSet,
            countedQuantity = response.countedQuantity,
            photoUrl = photoUrl,
            fullSizePhotoUrl = fullSizePhotoUrl,
            box = box?.toDomain(response.countedQuantity),
        )
    }

    private fun mapSearchPosition(
        response: SimplePositionSearchResponse,
        photoUrl: String?,
        fullSizePhotoUrl: String?,
    ): AlcoholPositionDetails {
        // The search response carries fewer fields, so entrustment, date, set size, counted
        // quantity and box are all null. The policy is computed with no date, so it can only be
        // DateRequired, DateTimeRequired or NotAvailable.
        return AlcoholPositionDetails(
            id = response.id,
            plu = response.plu,
            itemName = response.name,
            unit = ProductUnit.of(response.unitOfMeasureCode) ?: ProductUnit.ST,
            incomingQuantity = response.incomingQuantity,
            isEntrusted = null,
            expirationDateTime = null,
            expirationDateTimePolicy = expirationPolicy(
                rawExpirationDate = null,
                defaultShelfLifePolicy = response.shelfLifeForOverDeliveredRequired,
            ),
            sizeOfAlcoholSet = null,
            countedQuantity = null,
            photoUrl = photoUrl,
            fullSizePhotoUrl = fullSizePhotoUrl,
            box = null,
        )
    }

    /**
     * countedQuantity comes from the caller because the box's own fields are copied one for one
     * and the counted value lives on the position.
     */
    private fun BoxResponse.toDomain(countedQuantity: Float?): AlcoholPositionBoxDetails =
        AlcoholPositionBoxDetails(
            id = id,
            number = number,
            checkStatus = AlcoholPackageCheckStatus.of(checkStatus),
            requiredStamps = requiredStamps,
            scannedStamps = scannedStamps,
            itemsQuantity = itemsQuantity,
            countedQuantity = countedQuantity,
        )

    // A box is treated as virtual unless the backend says otherwise
    private fun AlcoholPackageBoxResponse.toStampResult(): AlcoholPositionStampResult =
        AlcoholPositionStampResult(
            boxId = id,
            boxNumber = number,
            checkStatus = AlcoholPackageCheckStatus.of(checkStatus),
            requiredStamps = requiredStamps,
            scannedStamps = scannedStamps,
            boxIsVirtual = isVirtual ?: true,
        )

    /**
     * runCatching turns any parse failure into null, so malformed dates never reach callers as
     * exceptions.
     */
    private fun String.parseDateTime(): LocalDateTime? =
        runCatching { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(this) }.getOrNull()

    /**
     * Worked cases: "REQUIRED_WITH_HOURS" with a parsable date gives DateAvailable(date, true).
     * "REQUIRED_WITHOUT_HOURS" with no date gives DateRequired. "NOT_REQUIRED" with a date gives
     * DateAvailable(date, false). A null or unrecognised policy gives NotAvailable even when a
     * date parses.
     */
    private fun expirationPolicy(
        rawExpirationDate: String?,
        defaultShelfLifePolicy: String?,
    ): ExpirationDateTimePolicy {
        // An unparsable raw date counts the same as a missing one.
        val date = rawExpirationDate?.parseDateTime()
        val isRequired = isDateTimeRequired(defaultShelfLifePolicy)
        // Only this exact string marks the time part as included. Every other value, including
        // null, gives false.
        val includesTime = defaultShelfLifePolicy == "REQUIRED_WITH_HOURS"

        return when {
            // A required policy with a known date reports the date, together with whether hours
            // apply.
            isRequired && date != null -> ExpirationDateTimePolicy.DateAvailable(date, includesTime)
            isRequired && date == null -> {
                // With no usable date, the required variant tells the caller whether to ask for a
                // date or for a date and time.
                if (includesTime) ExpirationDateTimePolicy.DateTimeRequired else ExpirationDateTimePolicy.DateRequired
            }
            // Under "NOT_REQUIRED" an existing date is still shown, and includesTime is always
            // false on this branch.
            defaultShelfLifePolicy == "NOT_REQUIRED" && date != null ->
                ExpirationDateTimePolicy.DateAvailable(date, includesTime)
            else -> ExpirationDateTimePolicy.NotAvailable
        }
    }

    /**
     * Both strings must match exactly and are case-sensitive, so any other spelling counts as not
     * required.
     */
    private fun isDateTimeRequired(defaultShelfLifePolicy: String?): Boolean =
        defaultShelfLifePolicy == "REQUIRED_WITH_HOURS" || defaultShelfLifePolicy == "REQUIRED_WITHOUT_HOURS"
}
