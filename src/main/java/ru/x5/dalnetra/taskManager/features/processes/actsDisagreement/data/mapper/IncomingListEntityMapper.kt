package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationIncomingEntity
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationActDisagreementResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementTypeStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncoming

internal object IncomingListEntityMapper {
    operator fun invoke(responses: List<UnaMigrationActDisagreementResponse>): List<UnaMigrationIncomingEntity> =
        responses.map { toEntity(it) }

    fun toEntity(response: UnaMigrationActDisagreementResponse): UnaMigrationIncomingEntity =
        UnaMigrationIncomingEntity(
            id = response.id,
            number = response.number,
            ttnNumber = response.ttnNumber,
            invoiceId = response.invoiceId,
            creationDate = parseCreationDate(response.creationDate),
            supplier = response.supplier,
            isEntrusted = response.isEntrusted,
            type = response.type,
            status = response.status,
            isNeedInputShelfLife = response.isNeedInputShelfLife,
            affordances = response.affordances,
        )

    /**
     * Entity fields the domain model lacks, such as type and affordances, are dropped here; type
     * survives only through isFrov.
     */
    fun toDomain(entity: UnaMigrationIncomingEntity): UnaMigrationIncoming =
        UnaMigrationIncoming(
            id = entity.id,
            number = entity.number,
            ttnNumber = entity.ttnNumber,
            invoiceId = entity.invoiceId,
            creationDate = entity.creationDate,
            supplier = entity.supplier,
            isEntrusted = entity.isEntrusted,
            isEnable = computeIsEnable(entity.status, entity.type),
            isFrov = computeIsFrov(entity.type),
            isNeedInputShelfLife = entity.isNeedInputShelfLife,
            status = UnaMigrationActDisagreementStatus.of(entity.status)
        )

    // Server sends only the date; the time is set to midnight
    private fun parseCreationDate(dateString: String): LocalDateTime =
        LocalDateTimeFormat.dd_MM_yyyy.parse(dateString).atTime(hour = 0, minute = 0, second = 0)

    /**
     * isEnable is false only when the status string maps to a status whose type is CLOSED; any
     * other category leaves the row enabled.
     */
    private fun computeIsEnable(status: String, type: String): Boolean =
        UnaMigrationActDisagreementStatus.of(status).type != UnaMigrationActDisagreementTypeStatus.CLOSED
    /**
     * The comparison is exact and case-sensitive, so "frov" or " FROV" gives false.
     */
    private fun computeIsFrov(type: String): Boolean = type == "FROV"
}
