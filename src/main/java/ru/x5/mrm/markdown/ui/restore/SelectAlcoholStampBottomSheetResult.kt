/*
 * Parcelable holder for one selected stamp id, so it can go into a Bundle.
 */
package ru.x5.mrm.markdown.ui.restore

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectAlcoholStampBottomSheetResult(val stampId: Int) : Parcelable
