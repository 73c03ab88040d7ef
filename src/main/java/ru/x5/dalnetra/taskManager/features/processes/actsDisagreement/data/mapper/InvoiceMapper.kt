package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationInvoiceListResponseDto
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationInvoice

object InvoiceMapper {
    fun toDomain(dto: UnaMigrationInvoiceListResponseDto): UnaMigrationInvoice {
        // The release text must match the day-month-year hours-minutes-seconds pattern, yet the
        // model still keeps the original string.
        val localDateTime: LocalDateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(dto.releaseDate)
        // Read in the device's time zone, so the same text gives different keys in different
        // zones.
        val sortDate = localDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()

        return UnaMigrationInvoice(
            id = dto.id,
            number = dto.ttnNumber,
            releaseDate = dto.releaseDate,
            sortDate = sortDate,
            supplierName = dto.supplierName,
            positionType = dto.positionsType,
        )
    }

    fun toDomain(dtos: List<UnaMigrationInvoiceListResponseDto>): List<UnaMigrationInvoice> {
        return dtos.map { toDomain(it) }
    }
}
