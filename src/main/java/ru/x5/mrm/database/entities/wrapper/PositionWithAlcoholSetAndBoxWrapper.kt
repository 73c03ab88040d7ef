/*
 * Room result type that loads an arrival position with its set stamps (ri_id = ri_pkey) and its
 * box package (lm_packages_id = ri_boxes_pkey).
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.AlcoholPackageEntity
import ru.x5.mrm.database.entities.AlcoholSetStampEntity
import ru.x5.mrm.database.entities.ArrivalPositionEntity

/**
 * The stamps arrive as a list that may be empty, while the box is a single nullable object, so a
 * position with no matching package gets null.
 */
class PositionWithAlcoholSetAndBoxWrapper(
    @Embedded
    val position: ArrivalPositionEntity,
    @Relation(
        parentColumn = "ri_pkey",
        entityColumn = "ri_id"
    )
    val alcoholSetStampEntities: List<AlcoholSetStampEntity>,
    @Relation(
        parentColumn = "ri_boxes_pkey",
        entityColumn = "lm_packages_id"
    )
    val alcoholPackageEntity: AlcoholPackageEntity?
)
