/*
 * Pairs a parent id with a list of stored comment entities.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.model

import ru.x5.dalnetra.aura.common.database.entities.CommentEntity

class ItemCommentEntityWrapper(val parentId: String, val commentEntities: List<CommentEntity>)
