/*
 * Bundles one stored CO task entity with its task comments and attachments, its item entities, and
 * the items' comment and attachment wrappers, so they travel as a single holder.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.model

import ru.x5.dalnetra.aura.common.database.entities.COTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.COTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.CommentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.dalnetra.aura.common.features.taskComments.data.model.ItemCommentEntityWrapper

class COTaskEntitiesWrapper(
    val taskEntity: COTaskEntity,
    val taskCommentEntities: List<CommentEntity>,
    val attachmentEntityWrappers: List<AttachmentEntitiesWrapper>,
    var taskItemEntities: List<COTaskItemEntity>,
    val itemCommentEntityWrappers: List<ItemCommentEntityWrapper>,
    val itemAttachmentEntityWrappers: List<AttachmentEntitiesWrapper>
)
