/*
 * Builds one position of an act's position list from the server response plus photo URLs supplied
 * by the caller. The expiration text is parsed once, and that same result both fills
 * expirationDate and selects the expiration policy, so the two always agree. The unit comes from
 * the unit code via ProductUnit.of, and the other quantities are copied as received.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.actPositionList.dto.ActPositionResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.actPositionList.ActPositionListPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.UnaMigrationExpirationDateTimePolicy

@Deprecated("Migrated from Una: ActPositionListEntityMapper")
internal object ActPositionListMapper {

    /**
     * photoUrl is stored as photoUrl, and fullSizePhotoUrl as fullSizePhotoUrl.
     */
    operator fun invoke(
        response: ActPositionResponse,
        photoUrl: String?,
        fullSizePhotoUrl: String?,
    ): ActPositionListPosition {
        // The date is parsed once and reused below. A missing or unparsable date gives null here
        // and DateTimeNotAvailable as the policy.
        val expirationDate = parseExpirationDate(response.expirationDateTime)
        // discrepancyQuantity is counted minus incoming: 8 counted of 10 incoming gives -2, and 12 counted
        // gives 2.
        return ActPositionListPosition(
            id = response.id,
            name = response.itemName,
            unit = ProductUnit.of(response.unitOfMeasureCode),
            plu = response.article,
            photoUrl = photoUrl,
            fullSizePhotoUrl = fullSizePhotoUrl,
            expirationDateTimePolicy = expirationPolicy(expirationDate),
            expirationDate = expirationDate,
            isEntrusted = response.isEntrusted,
            countedQuantity = response.countedQuantity,
            discrepancyQuantity = response.countedQuantity - response.incomingQuantity,
            incomingQuantity = response.incomingQuantity,
        )
    }

    /**
     * A null string gives null without parsing. Any exception from the parse is caught and turned
     * into null, so bad text never fails the mapping of the position.
     */
    private fun parseExpirationDate(string: String?): LocalDateTime? {
        return string?.let {
            runCatching {
                LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it)
            }.getOrNull()
        }
    }

    /**
     * A parsed date is wrapped in DateTimeAvailable carrying that same date, and a null date maps
     * to DateTimeNotAvailable.
     */
    private fun expirationPolicy(expirationDate: LocalDateTime?): UnaMigrationExpirationDateTimePolicy = if (expirationDate != null) {
        UnaMigrationExpirationDateTimePolicy.DateTimeAvailable(expirationDate)
    } else {
        UnaMigrationExpirationDateTimePolicy.DateTimeNotAvailable
    }
}
