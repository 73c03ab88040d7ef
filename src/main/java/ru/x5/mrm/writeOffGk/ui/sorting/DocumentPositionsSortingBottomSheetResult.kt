/*
 * Parcelable result that carries the positions sorting chosen in a bottom sheet.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentPositionsSortingBottomSheetResult(
    val sorting: UiDocumentPositionsSorting
) : Parcelable
