package ru.x5.una.features.supportrequestsview.data.model

/**
 * Class that contains parameters for loading support requests.
 */
class SupportRequestRequestParameters(
    val relation: List<String>,
    val page: Int? = null,
    val size: Int? = null,
    val query: String? = null,
    val status: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val sorting: String,
)
