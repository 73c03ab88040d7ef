/*
 * Domain entry point for confirming one alcohol box item. It streams the item's confirmation state
 * and passes violation and finish requests to the repository. Reads arrive as a flow that is
 * mapped for one box, and writes are one-shot suspend calls.
 */
package ru.x5.mrm.acceptance.domain.alcoholAcceptanceConfirm

import java.time.LocalDateTime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.mrm.acceptance.data.alcoholAcceptanceConfirm.AlcoholConfirmRepository
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format

class AlcoholConfirmInteractor constructor(
    val repository: AlcoholConfirmRepository,
) {

    suspend fun subscribeAlcoholBoxItem(itemId: String, boxId: Long): Flow<AlcoholConfirm> {
        // Each emitted repository entity is converted by an AlcoholConfirmMapper bound to the
        // given boxId.
        return repository.subscribeOnDetailsConfirmEntity(itemId)
            .map(AlcoholConfirmMapper(boxId))
    }

    suspend fun createViolation(arrivalId: Long, itemId: String, boxId: Long) {
        repository.createViolation(arrivalId, itemId, boxId)
    }

    suspend fun confirm(arrivalId: Long, itemId: String, boxId: Long, expirationDateTime: LocalDateTime?) {
        // The expiration date is sent as text in DD_MM_YYYY_HH_MM_SS form, and a null date is sent
        // as an empty string.
        repository.finish(arrivalId, itemId, boxId, expirationDateTime?.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS) ?: "")
    }

}
