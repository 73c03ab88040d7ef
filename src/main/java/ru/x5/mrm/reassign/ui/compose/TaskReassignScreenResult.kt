/*
 * Parcelable result holding a single integer assigned id, via Parcelize.
 */
package ru.x5.mrm.reassign.ui.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskReassignScreenResult(val assignedId: Int) : Parcelable
