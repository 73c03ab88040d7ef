package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.COTaskItemEntity
import ru.x5.mrm.database.entities.CategoryEntity

/**
 * category is required, and each comment carries its own attachment list.
 */
class CoTaskItemWithCategoryAndComments(
    val coTaskItemEntity: COTaskItemEntity,
    val category: CategoryEntity,
    val commentsWithAttachments: List<CommentWithAttachments>
)
