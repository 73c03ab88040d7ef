/*
 * Parcelable value holding an optional position id to highlight and a removal flag.
 */
package ru.x5.mrm.writeOffGk.ui.position

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties; a null id is allowed.
 */
@Parcelize
data class WriteOffDocumentPositionScreenResult(
    val highlightPositionId: Long?,
    val positionHasBeenRemoved: Boolean,
) : Parcelable
