/*
 * Finishes confirming one item box through the confirm repository, first turning the optional
 * expiration date-time into a string.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptanceConfirm

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholConfirmRepository

@Deprecated("")
class ConfirmAlcoholBoxUseCase(
    private val repository: AlcoholConfirmRepository
) {

    suspend operator fun invoke(
        arrivalId: Long,
        itemId: String,
        boxId: Long,
        expirationDateTime: LocalDateTime?
    ) = repository.finish(
        arrivalId, itemId, boxId, expirationDateTime?.let {
            // Formatted with the dd_MM_yyyy_hh_mm_ss pattern; a null date skips formatting, and
            // null is sent to finish.
            LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(it)
        }
    )

}
