package ru.x5.mrm.rollcages.palletSort.domain.rollcage.mapper

import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.model.DataRollCage
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCage
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCageAction
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCageStatus

object DataRollCageToRollCageMapper : (DataRollCage) -> RollCage {
    override fun invoke(dto: DataRollCage): RollCage {
        // An unknown status or action makes `of` throw; a roll cage that the backend gives no
        // action stays at the storage.
        return RollCage(
            id = dto.id,
            number = dto.number,
            category = dto.category,
            subCategories = dto.subCategories,
            status = RollCageStatus.of(dto.status),
            action = dto.action?.let(RollCageAction::of) ?: RollCageAction.ON_STOCK,
        )
    }
}
