/*
 * Pairs a markdown application with its state only, a lighter form of the wrapper that also loads
 * products and approvals.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateEntity

/**
 * State is null when applicationStateId matches no state row.
 */
class MarkdownIndigoApplicationWrapper(
    @Embedded
    val application: MarkdownIndigoApplicationEntity,
    @Relation(
        parentColumn = "applicationStateId",
        entityColumn = "id"
    )
    val state: MarkdownIndigoApplicationStateEntity?
)
