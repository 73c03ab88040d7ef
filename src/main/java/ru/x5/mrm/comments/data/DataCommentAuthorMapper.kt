/*
 * Builds the comment author model from the employee columns of a stored comment row. First and
 * last name are copied as stored, so they stay null when the response mappers found no such word
 * in the full name.
 */
package ru.x5.mrm.comments.data

import ru.x5.mrm.comments.data.model.DataCommentAuthor
import ru.x5.mrm.database.entities.CommentEntity

internal object DataCommentAuthorMapper : (CommentEntity) -> DataCommentAuthor {
    override fun invoke(entity: CommentEntity): DataCommentAuthor {
        return with(entity) {
            DataCommentAuthor(
                name = employeeName,
                firstName = employeeFirstName,
                lastName = employeeLastName,
                position = employeePosition,
                photo = employeePhotoUrl,
                username = employeeUserName
            )
        }
    }
}
