/*
 * Parcelable screen result that carries only whether the comment was edited.
 */
package ru.x5.mrm.comments.ui.compose.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentScreenResult(
    val isEdited: Boolean
) : Parcelable
