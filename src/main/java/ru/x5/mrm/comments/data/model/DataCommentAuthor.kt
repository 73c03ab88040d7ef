/*
 * Holds a comment author's profile, where only name and username are required to be non-null.
 */
package ru.x5.mrm.comments.data.model

data class DataCommentAuthor(
    val name: String,
    val firstName: String?,
    val lastName: String?,
    val position: String?,
    val photo: String?,
    val username: String,
)
