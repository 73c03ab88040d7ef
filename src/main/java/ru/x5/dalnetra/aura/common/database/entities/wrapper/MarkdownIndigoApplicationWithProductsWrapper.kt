/*
 * Assembles an application tree from the application row, its current state, its products and its
 * approval steps. Products and approvals are nested wrappers. Room queries the product and
 * approval-step tables by md_application_id and then resolves each wrapper's own relations in
 * turn.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateEntity

/**
 * The entity arguments name the tables to query because the list element types are wrappers, not
 * entities. state is matched by md_state_id against mds_id and is null when no state row has that
 * id.
 */
@Deprecated("")
class MarkdownIndigoApplicationWithProductsWrapper(
    @Embedded
    val application: MarkdownIndigoApplicationEntity,

    @Relation(
        parentColumn = "md_state_id",
        entityColumn = "mds_id"
    )
    val state: MarkdownIndigoApplicationStateEntity?,

    @Relation(
        parentColumn = "md_application_id",
        entityColumn = "mdap_application_id",
        entity = MarkdownIndigoApplicationProductEntity::class
    )
    val products: List<MarkdownIndigoProductWrapper>,

    @Relation(
        parentColumn = "md_application_id",
        entityColumn = "mdas_application_id",
        entity = MarkdownIndigoApplicationApprovalStepEntity::class
    )
    val approvals: List<MarkdownIndigoApplicationApprovalWrapper>
)
