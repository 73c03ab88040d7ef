/*
 * Parcelable outcome passed back on pop; the screen only ever sends true.
 */
package ru.x5.mrm.markdown.ui.restore

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestoreAlcoholStampScreenResult(
    val isRestored: Boolean
) : Parcelable
