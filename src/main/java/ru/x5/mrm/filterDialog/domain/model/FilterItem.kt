/*
 * One filter option's id with its check and select-all flags, serializable and parcelable for
 * Android bundles.
 */
package ru.x5.mrm.filterDialog.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class FilterItem(
    val itemId: Int,
    val isCheck: Boolean,
    val isSelectAll: Boolean
) : Parcelable
