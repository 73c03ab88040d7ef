package ru.x5.mrm.innerMarking.ui.markBinding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * [pluWithBindedMark] — plu позиции с привязанной маркой.
 */
@Parcelize
data class InnerMarkingMarkBindingScreenResult(val pluWithBindedMark: String) : Parcelable
