package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.ArrivalEntity
import ru.x5.mrm.database.entities.ArrivalPositionEntity

/**
 * The arrival is declared non-null, so every position's arrival_id is expected to match an arrival id.
 */
class PositionWithArrivalWrapper(
    @Embedded
    val position: ArrivalPositionEntity,
    @Relation(
        parentColumn = "arrival_id",
        entityColumn = "id"
    )
    val arrival: ArrivalEntity
)
