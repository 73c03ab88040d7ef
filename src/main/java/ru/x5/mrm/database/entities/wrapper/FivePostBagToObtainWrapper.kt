package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.FivePostBagToObtainCargoEntity
import ru.x5.mrm.database.entities.FivePostBagToObtainDetailsEntity
import ru.x5.mrm.database.entities.FivePostBagToObtainEntity

/**
 * Details rows are those whose bag_id equals this bag's id. The entity is named because the list
 * type is a wrapper.
 */
data class FivePostBagToObtainWrapper(
    @Embedded
    val bag: FivePostBagToObtainEntity,
    @Relation(
        entity = FivePostBagToObtainDetailsEntity::class,
        parentColumn = "id",
        entityColumn = "bag_id"
    )
    val detailsWithCargoes: List<DetailsWithCargoes>
) {
    /**
     * Cargoes are the rows whose details_id equals this details row's id.
     */
    data class DetailsWithCargoes(
        @Embedded
        val details: FivePostBagToObtainDetailsEntity,
        @Relation(
            parentColumn = "id",
            entityColumn = "details_id"
        )
        val cargoes: List<FivePostBagToObtainCargoEntity>
    )
}
