/*
 * Parcelable write-off reason with an id, description and checked flag.
 */
package ru.x5.mrm.writeOff.details.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WriteOffReason(
    val id: String,
    val description: String,
    val isChecked: Boolean
): Parcelable
