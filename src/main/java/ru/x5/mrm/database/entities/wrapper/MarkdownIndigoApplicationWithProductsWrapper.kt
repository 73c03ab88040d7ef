/*
 * Loads a markdown application with its optional state, its products and its approvals, where
 * products and approvals are wrappers whose own relations Room loads in turn.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateEntity

/**
 * Products and approvals are both keyed by applicationId equal to the application's id. For
 * application 7, both lists hold only rows with applicationId 7, and state stays null when
 * applicationStateId matches nothing.
 */
class MarkdownIndigoApplicationWithProductsWrapper (
    @Embedded     val application: MarkdownIndigoApplicationEntity,

    @Relation(
        parentColumn = "applicationStateId",
        entityColumn = "id"
    )
    val state: MarkdownIndigoApplicationStateEntity?,

    @Relation(
        entity = MarkdownIndigoApplicationProductEntity::class,
        parentColumn = "id",
        entityColumn = "applicationId",
    )
    val products: List<MarkdownIndigoProductWrapper>,

    @Relation(
        parentColumn = "id",
        entityColumn = "applicationId"
    )
    val approvals: List<MarkdownIndigoApplicationApprovalWrapper>
)
