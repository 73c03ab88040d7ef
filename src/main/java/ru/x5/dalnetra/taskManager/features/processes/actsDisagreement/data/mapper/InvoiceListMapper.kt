package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import ru.x5.dalnetra.aura.common.database.entities.InvoiceEntity
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActPositionType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Invoice

@Deprecated(message = "")
object InvoiceListMapper {
    /**
     * The name holds only the formatted date. The sortDate is the release moment (epoch
     * milliseconds in the device's time zone), so invoices sort by day and time of release.
     */
    operator fun invoke(
        entities: List<InvoiceEntity>,
    ): List<Invoice> = entities
        .map { entity ->
            Invoice(
                id = entity.id,
                number = entity.number,
                releaseDate = LocalDateTimeFormat.dd_MM_yyyy.format(entity.releaseDate.date),
                sortDate = entity.releaseDate.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
                supplierName = entity.supplierName,
                positionType = ActPositionType.of(entity.type),
            )
        }
}
