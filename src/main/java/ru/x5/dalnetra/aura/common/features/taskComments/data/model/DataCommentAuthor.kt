/*
 * Comment author data; name and username are required, and the other profile fields may be null.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.model

data class DataCommentAuthor(
    val name: String,
    val firstName: String?,
    val lastName: String?,
    val position: String?,
    val photo: String?,
    val username: String
)
