/*
 * Room result type that pairs one arrival position with its alcohol packages, matching
 * lm_packages_id to the position's ri_listmat_packages_pkey.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.AlcoholPackageEntity
import ru.x5.mrm.database.entities.ArrivalPositionEntity

/**
 * A position with no matching package gets an empty list; entity names the table Room reads the
 * packages from.
 */
class PositionWithAlcoholPackageWrapper(
    @Embedded
    val position: ArrivalPositionEntity,
    @Relation(
        parentColumn = "ri_listmat_packages_pkey",
        entityColumn = "lm_packages_id",
        entity = AlcoholPackageEntity::class
    )
    val alcoholPackageEntities: List<AlcoholPackageEntity>
)
