/*
 * String identifiers for the filter and sort buttons and for a request checkbox and card.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object CapexRequestsTestTags {
    const val FILTER_BUTTON = "CapexRequests_FilterButton"
    const val SORT_BUTTON = "CapexRequests_SortButton"
    const val REQUEST_CHECKBOX = "CapexRequests_RequestCheckbox"
    const val REQUEST_CARD = "CapexRequests_RequestCard"
}
