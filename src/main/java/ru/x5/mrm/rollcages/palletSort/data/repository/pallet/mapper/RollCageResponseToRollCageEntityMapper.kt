/*
 * Maps one roll cage response to a database entity under the pallet id passed in by the caller.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.pallet.mapper

import ru.x5.mrm.database.entities.RollCageEntity
import ru.x5.mrm.rollcages.palletSort.data.api.response.RollCageResponse

internal object RollCageResponseToRollCageEntityMapper : (String, RollCageResponse) -> RollCageEntity {

    override fun invoke(palletId: String, response: RollCageResponse): RollCageEntity {

        // ui3 is joined with joinToString's default ", " separator, so ["A", "B"] becomes "A, B",
        // and a null list leaves subCategories null.
        return RollCageEntity(
            id = response.id,
            palletId = palletId,
            number = response.number,
            category = response.category,
            subCategories = response.ui3?.joinToString(),
            status = response.status,
            action = response.action
        )
    }
}
