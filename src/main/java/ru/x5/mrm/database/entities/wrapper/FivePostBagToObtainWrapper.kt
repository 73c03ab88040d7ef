package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.FivePostBagToObtainCargoEntity
import ru.x5.mrm.database.entities.FivePostBagToObtainDetailsEntity
import ru.x5.mrm.database.entities.FivePostBagToObtainEntity

/**
 * Details rows are those whose bagId equals this bag's id. The entity is named because the list
 * type is a wrapper.
 */
data class FivePostBagToObtainWrapper(
    @Embedded
    val bag: FivePostBagToObtainEntity,
    @Relation(
        entity = FivePostBagToObtainDetailsEntity::class,
        parentColumn = "id",
        entityColumn = "bagId"
    )
    val detailsWithCargoes: List<DetailsWithCargoes>
) {
    /**
     * Cargoes are the rows whose detailsId equals this details row's uid.
     */
    data class DetailsWithCargoes(
        @Embedded
        val details: FivePostBagToObtainDetailsEntity,
        @Relation(
            parentColumn = "uid",
            entityColumn = "detailsId"
        )
        val cargoes: List<FivePostBagToObtainCargoEntity>
    )
}
