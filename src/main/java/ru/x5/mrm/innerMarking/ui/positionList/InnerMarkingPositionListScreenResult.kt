/*
 * Returned on leaving; isPositionChanged reports whether positions changed since first load.
 */
package ru.x5.mrm.innerMarking.ui.positionList

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class InnerMarkingPositionListScreenResult(val isPositionChanged: Boolean) : Parcelable
