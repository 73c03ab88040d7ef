/*
 * Converts a data-layer pallet into the domain Pallet, copying each field as is and turning the
 * raw status string into a PalletStatus.
 */
package ru.x5.mrm.rollcages.palletSort.domain.pallet.mapper

import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.model.DataPallet
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.Pallet
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.PalletStatus

object DataPalletToPalletMapper : (DataPallet) -> Pallet {
    override fun invoke(dto: DataPallet): Pallet {
        // If the status string matches no entry, PalletStatus.of throws, so the whole mapping
        // fails.
        return Pallet(
            id = dto.id,
            number = dto.number,
            releaseDate = dto.releaseDate,
            dcName = dto.dcName,
            status = PalletStatus.of(dto.status),
            itemQuantity = dto.itemQuantity,
        )
    }
}
