/*
 * Pairs a state-history entry with the state row whose id equals its stateId.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateHistoryEntity

/**
 * The state is non-null, so each history entry needs an existing state row.
 */
class MarkdownIndigoApplicationStateHistoryWrapper (
    @Embedded
    val entity: MarkdownIndigoApplicationStateHistoryEntity,
    @Relation(
        parentColumn = "stateId",
        entityColumn = "id"
    )
    val state: MarkdownIndigoApplicationStateEntity
)
