/*
 * Converts a data-layer pallet and its roll cages into the domain PalletWithRollCages. It parses
 * the status string with PalletStatus.of and maps each roll cage through
 * DataRollCageToRollCageMapper.
 */
package ru.x5.mrm.rollcages.palletSort.domain.pallet.mapper

import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.model.DataPalletWithRollCages
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.PalletStatus
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.PalletWithRollCages
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.mapper.DataRollCageToRollCageMapper

object DataPalletWithRollCagesToPalletWithRollCagesMapper : (DataPalletWithRollCages) -> PalletWithRollCages {
    override fun invoke(dto: DataPalletWithRollCages): PalletWithRollCages {
        // The roll cage list is rebuilt in its original order. An empty input list gives an empty
        // list, and an unknown status string throws before the object is built.
        return PalletWithRollCages(
            id = dto.id,
            number = dto.number,
            status = PalletStatus.of(dto.status),
            totalScanned = dto.totalScanned,
            isCompletionAvailable = dto.isCompletionAvailable,
            rollCages = dto.rollCages.map { DataRollCageToRollCageMapper(it) },
        )
    }
}
