/*
 * Holds one sort choice for support requests; by default it sorts by creation date, newest first.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model

data class SupportRequestSort(
    val supportRequestSortBy: SupportRequestSortBy = SupportRequestSortBy.CREATE_DATE,
    val descending: Boolean = true
)
