/*
 * Carries one UiDocumentListSorting value as a Parcelable, with @Parcelize generating the parcel
 * code.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentListSortingBottomSheetResult(
    val sorting: UiDocumentListSorting,
): Parcelable
