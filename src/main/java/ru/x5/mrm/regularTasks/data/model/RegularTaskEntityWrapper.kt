/*
 * Bundles one regular task entity with its comment entities and attachment wrappers.
 */
package ru.x5.mrm.regularTasks.data.model

import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.RegularTaskEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper

/**
 * Not a data class, so instances compare by reference and have no generated copy.
 */
class RegularTaskEntityWrapper(
    val regularTaskEntity: RegularTaskEntity,
    val commentEntities: List<CommentEntity>,
    val attachmentWrappers: List<AttachmentEntitiesWrapper>
)
