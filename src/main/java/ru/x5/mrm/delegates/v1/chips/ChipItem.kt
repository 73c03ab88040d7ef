/*
 * Parcelable chip data with a numeric id, optional name and optional close icon.
 */
package ru.x5.mrm.delegates.v1.chips

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChipItem(val id: Int, val name: String?, val closeIcon: Int? = null) : Parcelable
