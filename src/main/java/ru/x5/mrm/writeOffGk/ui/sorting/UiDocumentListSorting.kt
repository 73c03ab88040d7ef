/*
 * Parcelable sort choice for a document list: the field to sort by, either creation date or
 * reason, and the direction.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiDocumentListSorting(
    val type: Type,
    val isDescending: Boolean
) : Parcelable {

    enum class Type {
        CREATION_DATE,
        REASON
    }
}
