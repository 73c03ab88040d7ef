/*
 * Converts a stored pallet entity into the data-layer pallet model by copying six fields
 * unchanged.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.pallet.mapper

import ru.x5.mrm.database.entities.RollCagePalletEntity
import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.model.DataPallet

internal object PalletEntityToPalletMapper : (RollCagePalletEntity) -> DataPallet {

    /**
     * The entity's totalScanned and isCompletionAvailable are not passed on, so the model carries
     * no scan progress.
     */
    override fun invoke(entity: RollCagePalletEntity): DataPallet {

        return DataPallet(
            id = entity.id,
            number = entity.number,
            releaseDate = entity.releaseDate,
            dcName = entity.dcName,
            status = entity.status,
            itemQuantity = entity.itemQuantity
        )
    }
}
