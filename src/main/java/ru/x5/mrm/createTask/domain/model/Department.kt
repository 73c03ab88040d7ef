/*
 * Parcelable department record with an id, a name, an optional segment id and a selection flag.
 */
package ru.x5.mrm.createTask.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isSelected is a var defaulting to false, and it takes part in equals and hashCode like the other
 * constructor fields.
 */
@Parcelize
data class Department(
    val id: Int,
    val name: String,
    val segmentId: Int?,
    var isSelected: Boolean = false,
) : Parcelable
