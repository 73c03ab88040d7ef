package ru.x5.mrm.core.data

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelable filter criteria, each optional: chosen status codes, a start and end date, and chosen
 * category ids and names.
 */
@Parcelize
data class Filter(
    val chosenStatuses: List<Int>?,
    val startDate: Date?,
    val endDate: Date?,
    val chosenCategoriesIds: List<Int>?,
    val chosenCategoriesNames: Set<String>?
) : Parcelable
