/*
 * Copies a stored pallet-with-count entity field by field into the domain model, with no
 * conversion or defaults.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationPalletWithCountPositionEntity
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationPalletWithCountPosition

object PalletWithCountPositionMapper {
    fun toDomain(entity: UnaMigrationPalletWithCountPositionEntity): UnaMigrationPalletWithCountPosition {
        return UnaMigrationPalletWithCountPosition(
            id = entity.id,
            count = entity.count,
            number = entity.number,
            isEntrusted = entity.isEntrusted,
        )
    }
}
