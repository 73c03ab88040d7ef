/*
 * Carries filter, paging and sort options for a support-request fetch. Only relation and sorting
 * lack defaults.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model

class SupportRequestParameters(
    val relation: List<String>,
    val page: Int? = null,
    val size: Int? = null,
    val query: String? = null,
    val status: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val sorting: String,
)
