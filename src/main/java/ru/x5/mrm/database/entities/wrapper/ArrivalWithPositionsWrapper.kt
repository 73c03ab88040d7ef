/*
 * Room embeds the arrival columns and loads every position whose arrival_id matches the arrival's
 * id. Those positions come back as a list, possibly empty.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.ArrivalEntity
import ru.x5.mrm.database.entities.ArrivalPositionEntity

class ArrivalWithPositionsWrapper(
    @Embedded
    val arrival: ArrivalEntity,
    @Relation(parentColumn = "id", entityColumn = "arrival_id")
    val positions: List<ArrivalPositionEntity>
)
