/*
 * Room embeds the task item. It then fetches the category whose id equals the item's category
 * column.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.COTaskItemEntity
import ru.x5.mrm.database.entities.CategoryEntity

/**
 * The entity argument tells Room to query the comment table by parentTaskId, and each comment then
 * loads its own attachments.
 */
class CoTaskItemWithCategoryAndComments(
    @Embedded
    val coTaskItemEntity: COTaskItemEntity,
    @Relation(parentColumn = "category", entityColumn = "id")
    val category: CategoryEntity,
    @Relation(parentColumn = "id", entityColumn = "parentTaskId", entity = CommentEntity::class)
    val commentsWithAttachments: List<CommentWithAttachments>
)
