/*
 * Turns invoice list responses into InvoiceEntity rows one to one, in the same order. ttnNumber
 * becomes number and positionsType becomes type, and the release date text is parsed into a
 * LocalDateTime with the day-month-year hours-minutes-seconds pattern.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.InvoiceEntity
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationInvoiceListResponseDto

@Deprecated(message = "")
object InvoiceListEntityMapper {
    operator fun invoke(
        responses: List<UnaMigrationInvoiceListResponseDto>,
    ): List<InvoiceEntity> = responses
        .map { entity ->
            InvoiceEntity(
                id = entity.id,
                number = entity.ttnNumber,
                releaseDate = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(entity.releaseDate),
                supplierName = entity.supplierName,
                type = entity.positionsType,
            )
        }
}
