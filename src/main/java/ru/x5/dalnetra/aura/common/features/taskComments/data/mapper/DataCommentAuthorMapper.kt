/*
 * Builds a data-layer comment author from a stored comment row by renaming its employee columns.
 * name takes the full name string, and firstName and lastName take the separately stored parts,
 * which may be null.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.CommentEntity
import ru.x5.dalnetra.aura.common.features.taskComments.data.model.DataCommentAuthor

object DataCommentAuthorMapper {
    operator fun invoke(entity: CommentEntity): DataCommentAuthor {
        return DataCommentAuthor(
            name = entity.employeeName,
            firstName = entity.employeeFirstName,
            lastName = entity.employeeLastName,
            position = entity.employeePosition,
            photo = entity.employeePhotoUrl,
            username = entity.employeeUserName
        )
    }
}
