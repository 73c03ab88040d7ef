/*
 * Groups a list of database comment entities under one parent identifier.
 */
package ru.x5.mrm.comments.data.model

import ru.x5.mrm.database.entities.CommentEntity

class ItemCommentEntityWrapper(
    val parentId: String,
    val commentEntities: List<CommentEntity>,
)
