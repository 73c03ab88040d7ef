/*
 * Groups one task's database entities: the task row, its comments and attachments, and its items
 * with their comments and attachments. taskItemEntities is the only reassignable property.
 */
package ru.x5.mrm.coTask.data

import ru.x5.mrm.comments.data.model.ItemCommentEntityWrapper
import ru.x5.mrm.database.entities.COTaskEntity
import ru.x5.mrm.database.entities.COTaskItemEntity
import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper

class COTaskEntitiesWrapper(
    val taskEntity: COTaskEntity,
    val taskCommentEntities: List<CommentEntity>,
    val attachmentEntityWrappers: List<AttachmentEntitiesWrapper>,
    var taskItemEntities: List<COTaskItemEntity>,
    val itemCommentEntityWrappers: List<ItemCommentEntityWrapper>,
    val itemAttachmentEntityWrappers: List<AttachmentEntitiesWrapper>
)
