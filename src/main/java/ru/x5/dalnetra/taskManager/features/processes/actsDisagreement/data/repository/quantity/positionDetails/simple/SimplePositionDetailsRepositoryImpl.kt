package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.positionDetails.simple

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.SimplePositionDetailsApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionDetailsResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionSaveRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionSearchRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionSearchResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionUpdateRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.ExpirationDateTimePolicy
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.simple.SimplePositionDetailsRepository

/**
 * Implements the repository over SimplePositionDetailsApi; productsCommonRepository is used only
 * to attach photo URLs while mapping responses.
 */
@Deprecated("")
internal class SimplePositionDetailsRepositoryImpl(
    private val api: SimplePositionDetailsApi,
    private val productsCommonRepository: ProductsCommonRepository,
) : SimplePositionDetailsRepository {

    override suspend fun loadPosition(
        reclamationId: String,
        palletId: Long,
        positionId: String,
    ): SimplePositionDetails {
        val dto = api.getPosition(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
        )

        return dto.toDomain()
    }

    override suspend fun searchPosition(
        itemId: String,
        reclamationId: String,
        palletId: Long,
    ): SimplePositionDetails {
        // The search sends a one-item id list and takes first(), which throws
        // NoSuchElementException if the api returns an empty list.
        val dto = api.searchPosition(
            reclamationId = reclamationId,
            palletId = palletId,
            body = SimplePositionSearchRequest(ids = listOf(itemId)),
        ).first()

        return dto.toDomain()
    }

    override suspend fun savePosition(
        reclamationId: String,
        palletId: Long,
        plu: String,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?,
    ) {
        // A new position is identified by plu; absent dates go as null, present ones in the same
        // text format that parseDateTime reads, so saved values round-trip.
        api.savePosition(
            reclamationId = reclamationId,
            palletId = palletId,
            body = listOf(
                SimplePositionSaveRequest(
                    plu = plu,
                    quantity = count,
                    expirationDateTime = expirationDateTime?.formatDateTime(),
                    productionDateTime = productionDateTime?.formatDateTime(),
                ),
            ),
        )
    }

    override suspend fun updatePosition(
        reclamationId: String,
        palletId: Long,
        id: String,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?,
    ) {
        // Same body shape as savePosition, but the existing position is addressed by its id
        // instead of a plu.
        api.updatePosition(
            reclamationId = reclamationId,
            palletId = palletId,
            body = listOf(
                SimplePositionUpdateRequest(
                    id = id,
                    quantity = count,
                    expirationDateTime = expirationDateTime?.formatDateTime(),
                    productionDateTime = productionDateTime?.formatDateTime(),
                ),
            ),
        )
    }

    /**
     * firstOrNull leaves both photo URLs null when no photo comes back; an unknown unit code falls
     * back to ProductUnit.ST and a null isVetRisk becomes false. The policy is built from the raw
     * expiration string, so an unparseable date yields null there and a non-available date policy.
     */
    private suspend fun SimplePositionDetailsResponse.toDomain(): SimplePositionDetails {
        val photo = productsCommonRepository.fetchPhotos(listOf(article)).firstOrNull()

        return SimplePositionDetails(
            id = id,
            plu = article,
            itemName = itemName,
            unit = ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST,
            incomingQuantity = incomingQuantity,
            isEntrusted = isEntrusted,
            expirationDateTimePolicy = expirationDateTime.expirationPolicy(shelfLifeForOverDeliveredRequired),
            countedQuantity = countedQuantity,
            photoUrl = photo?.photoThumbnail,
            fullSizePhotoUrl = photo?.photoFullSize,
            isVetRisk = isVetRisk ?: false,
            expirationDateTime = expirationDateTime?.parseDateTime(),
            productionDateTime = productionDateTime?.parseDateTime(),
        )
    }

    // Search results carry no counted quantity or dates yet
    private suspend fun SimplePositionSearchResponse.toDomain(): SimplePositionDetails {
        // Passing null as the date means this policy can only be DateTimeRequired, DateRequired or
        // NotAvailable, never DateAvailable.
        val photo = productsCommonRepository.fetchPhotos(listOf(plu)).firstOrNull()

        return SimplePositionDetails(
            id = id,
            plu = plu,
            itemName = name,
            unit = ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST,
            incomingQuantity = incomingQuantity,
            isEntrusted = null,
            expirationDateTimePolicy = null.expirationPolicy(shelfLifeForOverDeliveredRequired),
            countedQuantity = null,
            photoUrl = photo?.photoThumbnail,
            fullSizePhotoUrl = photo?.photoFullSize,
            isVetRisk = isVetRisk ?: false,
            expirationDateTime = null,
            productionDateTime = null,
        )
    }

    /**
     * runCatching turns any parse exception into null, so a malformed date string does not fail
     * the whole mapping.
     */
    private fun String.parseDateTime(): LocalDateTime? {
        return runCatching { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(this) }.getOrNull()
    }

    /**
     * Inverse of parseDateTime with the same pattern, used for outgoing save and update bodies.
     */
    private fun LocalDateTime.formatDateTime(): String {
        return LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(this)
    }

    /**
     * Combines the requirement flag with the parsed date; withTime is true only for
     * REQUIRED_WITH_HOURS. Example: flag REQUIRED_WITH_HOURS and no date gives DateTimeRequired;
     * REQUIRED_WITHOUT_HOURS with a parsable date gives DateAvailable(date, false).
     */
    private fun String?.expirationPolicy(shelfLifeForOverDeliveredRequired: String?): ExpirationDateTimePolicy {
        val localDateTime = this?.parseDateTime()
        val isRequired = shelfLifeForOverDeliveredRequired.isDateTimeRequired()
        val withTime = shelfLifeForOverDeliveredRequired == REQUIRED_WITH_HOURS

        // Branch order matters: required flags are checked first, so the NOT_REQUIRED branch sees
        // only non-required flags, where withTime is always false. A null or unknown flag falls to
        // NotAvailable even when a date parsed, though the response mapping still keeps that date
        // in expirationDateTime.
        return when {
            // Позиция требует наличие ограничения по сроку годности (со временем/без времени) + ДВ есть
            isRequired && localDateTime != null ->
                ExpirationDateTimePolicy.DateAvailable(localDateTime, withTime)

            // Позиция требует наличие ограничения по сроку годности (со временем/без времени) + ДВ нет
            isRequired && localDateTime == null -> {
                if (withTime) {
                    ExpirationDateTimePolicy.DateTimeRequired
                } else {
                    ExpirationDateTimePolicy.DateRequired
                }
            }

            // Позиция НЕ требует наличия ограничения + ДВ есть
            shelfLifeForOverDeliveredRequired == NOT_REQUIRED && localDateTime != null ->
                ExpirationDateTimePolicy.DateAvailable(localDateTime, withTime)

            // Позиция НЕ требует наличия ограничения + ДВ нет / Позиция с некорректным/неизвестным сообщением
            else -> ExpirationDateTimePolicy.NotAvailable
        }
    }

    /**
     * A null flag or any string other than the two required constants gives false.
     */
    private fun String?.isDateTimeRequired(): Boolean {
        return this == REQUIRED_WITH_HOURS || this == REQUIRED_WITHOUT_HOURS
    }
}

/**
 * These constants are matched against shelfLifeForOverDeliveredRequired by exact, case-sensitive
 * string equality.
 */
private const val NOT_REQUIRED = "NOT_REQUIRED"

private const val REQUIRED_WITHOUT_HOURS = "REQUIRED_WITHOUT_HOURS"

private const val REQUIRED_WITH_HOURS = "REQUIRED_WITH_HOURS"
