/*
 * Creates an act for an invoice through the incoming-list repository and returns the Long that the
 * repository yields. The type and position type enum names are upper-cased with
 * toDefaultUpperCase. The status is fixed to CREATED, and a null position type is passed through
 * as null.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase

import ru.x5.dalnetra.platform.core.formatting.text.toDefaultUpperCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementPositionType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingListRepository

class UnaMigrationCreateActUseCase(
    private val repository: UnaMigrationIncomingListRepository
) {
    suspend fun apply(
        invoiceId: Long,
        type: UnaMigrationActDisagreementType,
        positionType: UnaMigrationActDisagreementPositionType?,
    ): Long {
        // Status is not a parameter, so every act created here starts as CREATED.
        return repository.createAct(
            invoiceId = invoiceId,
            type = type.name.toDefaultUpperCase(),
            status = "CREATED".toDefaultUpperCase(),
            positionsType = positionType?.name?.toDefaultUpperCase()
        )
    }
}
