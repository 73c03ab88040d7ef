/*
 * Combines an approval row and a state row, flattened into one query result, with the one approval
 * step whose mdas_application_id equals the approval's md_application_id.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationApprovalEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateEntity

/**
 * Neither embedded entity has a prefix, so the query must return every column of both under
 * distinct names. step is a single object, so only one matching step row is kept.
 */
@Deprecated("")
class MarkdownIndigoApplicationApprovalWrapper(
    @Embedded
    val approval: MarkdownIndigoApplicationApprovalEntity,

    @Relation(
        parentColumn = "md_application_id",
        entityColumn = "mdas_application_id"
    )
    val step: MarkdownIndigoApplicationApprovalStepEntity,

    @Embedded
    val state: MarkdownIndigoApplicationStateEntity

)
