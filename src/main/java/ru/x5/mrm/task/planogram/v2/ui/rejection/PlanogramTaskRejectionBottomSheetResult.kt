/*
 * Parcelable value holding one rejection reason string, so it can travel in a Bundle.
 */
package ru.x5.mrm.task.planogram.v2.ui.rejection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlanogramTaskRejectionBottomSheetResult(
    val rejectionReason: String,
): Parcelable
