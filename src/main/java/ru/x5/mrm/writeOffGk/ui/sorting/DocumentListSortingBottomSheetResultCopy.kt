/*
 * Wraps the current document list sorting in a Parcelable result.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DocumentListSortingBottomSheetResult(
    val currentSorting: UiDocumentListSorting,
) : Parcelable
