/*
 * Loads one bag row with its details rows, and each details row with its cargo rows, as a
 * two-level Room relation across three entities.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainCargoEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainDetailsEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainEntity

/**
 * Сумка в пуле "Забор пятипостов"
 */
data class FivePostBagToObtainWrapper(

    @Embedded
    val bag: FivePostBagToObtainEntity,

    @Relation(
        entity = FivePostBagToObtainDetailsEntity::class,
        parentColumn = FivePostBagToObtainEntity.BAG_ID,
        entityColumn = FivePostBagToObtainDetailsEntity.BAG_ID,
    )
    val detailsWithCargoes: List<DetailsWithCargoes>,

    )  {

    /**
     * Cargoes are matched to a details row only by FPOINT_ID_AFTER_CLOSE, not by bag id. A details
     * row with no matching cargo gets an empty list.
     */
    data class DetailsWithCargoes(

        @Embedded
        val details: FivePostBagToObtainDetailsEntity,

        @Relation(
            parentColumn = FivePostBagToObtainDetailsEntity.FPOINT_ID_AFTER_CLOSE,
            entityColumn = FivePostBagToObtainCargoEntity.FPOINT_ID_AFTER_CLOSE,
        )
        val cargoes: List<FivePostBagToObtainCargoEntity>

    )
}
