package ru.x5.mrm.comments.ui.compose.model

import android.os.Parcelable

/**
 * UI модель родительской сущности комментария
 *
 * @param id идентификатор сущности
 */
sealed interface UiCommentParentData : Parcelable {
    /**
     * Every subtype writes this id first in its own parcel.
     */
    val id: String
}
