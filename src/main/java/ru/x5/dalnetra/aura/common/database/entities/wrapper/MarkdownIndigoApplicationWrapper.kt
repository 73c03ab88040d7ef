/*
 * Reads an application row with only its current state, without the product and approval lists.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateEntity

/**
 * state is looked up by md_state_id against mds_id and is null when no row matches. As a data
 * class, equality compares both fields.
 */
@Deprecated("")
data class MarkdownIndigoApplicationWrapper(
    @Embedded
    val application: MarkdownIndigoApplicationEntity,

    @Relation(
        parentColumn = "md_state_id",
        entityColumn = "mds_id"
    )
    val state: MarkdownIndigoApplicationStateEntity?

)
