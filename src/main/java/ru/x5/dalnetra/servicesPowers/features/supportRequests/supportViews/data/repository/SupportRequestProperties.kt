/*
 * Bundles the filter and optional search query that the pager passes to each page fetch.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.repository

import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilter

internal data class SupportRequestProperties(
    val filter: SupportRequestFilter,
    val query: String?,
)
