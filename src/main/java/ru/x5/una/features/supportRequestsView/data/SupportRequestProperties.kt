/*
 * Bundles the filter and optional search query handed to each page fetch.
 */
package ru.x5.una.features.supportrequestsview.data

import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilter

internal data class SupportRequestProperties(
    val filter: SupportRequestFilter,
    val query: String?,
)
