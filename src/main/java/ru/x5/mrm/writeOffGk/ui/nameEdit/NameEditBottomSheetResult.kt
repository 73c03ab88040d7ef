/*
 * Wraps one name string in a Parcelable value, so it can travel inside an Android Bundle.
 */
package ru.x5.mrm.writeOffGk.ui.nameEdit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code from the constructor property.
 */
@Parcelize
data class NameEditBottomSheetResult(
    val name: String
) : Parcelable
