/*
 * Sort choice that defaults to descending order by creation date.
 */
package ru.x5.una.features.supportrequestsview.data.model

internal data class SupportRequestSort(
    val supportRequestSortBy: SupportRequestSortBy = SupportRequestSortBy.CREATE_DATE,
    val descending: Boolean = true
)
