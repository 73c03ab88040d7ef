/*
 * Loads an approval row of a markdown application with its approval step and its state, each by a
 * separate lookup on the approval's foreign keys.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateEntity

/**
 * Both step and state are non-null, so approvalStepId and approvalStateId must point at existing
 * rows. This wrapper is nested as the approvals list of
 * MarkdownIndigoApplicationWithProductsWrapper.
 */
class MarkdownIndigoApplicationApprovalWrapper(
    @Embedded
    val approval: MarkdownIndigoApplicationApprovalEntity,
    @Relation(
        parentColumn = "approvalStepId",
        entityColumn = "id"
    )
    val step: MarkdownIndigoApplicationApprovalStepEntity,
    @Relation(
        parentColumn = "approvalStateId",
        entityColumn = "id"
    )
    val state: MarkdownIndigoApplicationStateEntity

)
