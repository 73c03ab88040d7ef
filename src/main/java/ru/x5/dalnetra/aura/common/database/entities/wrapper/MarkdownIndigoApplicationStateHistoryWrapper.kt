/*
 * Pairs a state-history row with the application state whose mds_application_id equals the history
 * row's md_application_id.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateHistoryEntity

/**
 * state is a single non-null object; when several state rows share that application id, only one
 * of them is attached.
 */
@Deprecated("")
class MarkdownIndigoApplicationStateHistoryWrapper(
    @Embedded
    val entity: MarkdownIndigoApplicationStateHistoryEntity,

    @Relation(
        parentColumn = "md_application_id",
        entityColumn = "mds_application_id"
    )
    val state: MarkdownIndigoApplicationStateEntity
)
