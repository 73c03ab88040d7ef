/*
 * Pairs an incoming document with its act positions.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.ActPositionEntity
import ru.x5.mrm.database.entities.IncomingEntity

/**
 * Positions match on documentId, and the target table is taken from the list element type.
 */
class IncomingWithPositions(
    @Embedded val incomingEntity: IncomingEntity,
    @Relation(parentColumn = "documentId", entityColumn = "documentId") val positionEntities: List<ActPositionEntity>
)
