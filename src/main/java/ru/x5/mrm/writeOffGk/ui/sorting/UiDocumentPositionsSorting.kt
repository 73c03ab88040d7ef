/*
 * Parcelable sort choice for document positions: one of four fields and whether the order is
 * descending.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiDocumentPositionsSorting(
    val type: Type,
    val isDescending: Boolean
) : Parcelable {

    enum class Type {
        ADDITION,
        WRITE_OFF_QUANTITY,
        NAME,
        PLU
    }
}
