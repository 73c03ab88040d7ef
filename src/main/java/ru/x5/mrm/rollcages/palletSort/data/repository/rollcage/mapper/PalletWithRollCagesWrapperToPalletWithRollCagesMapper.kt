/*
 * Turns a stored pallet and its roll cages into the data-layer pallet model, mapping each roll
 * cage with the roll-cage entity mapper.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.mapper

import ru.x5.mrm.database.entities.wrapper.PalletWithRollCagesWrapper
import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.model.DataPalletWithRollCages

object PalletWithRollCagesWrapperToPalletWithRollCagesMapper : (PalletWithRollCagesWrapper) -> DataPalletWithRollCages {
    /**
     * A null scanned total becomes 0f, so callers always get a number. Roll cages keep their
     * stored order.
     */
    override fun invoke(wrapper: PalletWithRollCagesWrapper) = DataPalletWithRollCages(
        id = wrapper.entity.id,
        number = wrapper.entity.number,
        status = wrapper.entity.status,
        totalScanned = wrapper.entity.totalScanned ?: 0f,
        isCompletionAvailable = wrapper.entity.isCompletionAvailable,
        rollCages = wrapper.rollCages.map(RollCageEntityToRollCageMapper)
    )
}
