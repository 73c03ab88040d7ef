package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.wrapper.CommentWithAttachments

/**
 * Wrapper for [COTaskItemEntity] that includes the [CategoryEntity] & list of comments
 */
data class CoTaskItemWithCategoryAndComments(
    @Embedded
    val coTaskItemEntity: COTaskItemEntity,
    @Relation(
        parentColumn = DB_CO_TASK_ITEM_CATEGORY,
        entityColumn = DB_CATEGORY_ID,
        entity = CategoryEntity::class
    )
    val category: CategoryEntity,
    @Relation(
        entity = CommentEntity::class,
        parentColumn = DB_CO_TASK_ITEM_ID,
        entityColumn = DB_COMMENT_PARENT_ID
    )
    val commentsWithAttachments: List<CommentWithAttachments>,
)
