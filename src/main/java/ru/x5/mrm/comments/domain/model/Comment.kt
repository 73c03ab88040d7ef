/*
 * Immutable comment record: author identity and position, posting date, text, image URLs split
 * from other attachments, and an edit flag; only the photo URL has a default.
 */
package ru.x5.mrm.comments.domain.model

import java.util.Date
import ru.x5.mrm.core.model.Attachment

data class Comment(
    val id: String,
    val employeeUserName: String,
    val employeePhotoUrl: String? = null,
    val employeeName: String,
    val employeeFirstName: String?,
    val employeeLastName: String?,
    val employeePosition: String?,
    val date: Date,
    val text: String,
    val photos: List<String>,
    val attachments: List<Attachment>,
    val isEditable: Boolean
)
