/*
 * Declares how support requests are fetched, either decoded into a paged response or as raw text,
 * along with the query-parameter names and a helper that adds only non-null values to a Ktor
 * ParametersBuilder.
 */
package ru.x5.una.features.supportrequestsview.data.datasource

import ru.x5.una.features.supportrequestsview.data.model.SupportRequestPagedResponse
import ru.x5.una.features.supportrequestsview.data.model.SupportRequestRequestParameters
import io.ktor.http.ParametersBuilder

interface SupportRequestViewApi {
    suspend fun fetchSupportAppeals(
        supportRequestRequestParameters: SupportRequestRequestParameters
    ): SupportRequestPagedResponse

    /**
     * Takes the same parameters as fetchSupportAppeals but returns the body as a String instead of
     * a decoded SupportRequestPagedResponse.
     */
    suspend fun fetchSupportAppealsAsString(
        supportRequestRequestParameters: SupportRequestRequestParameters
    ): String
}

internal const val QUERY_PARAMETER = "q"
internal const val PAGE_PARAMETER = "page"
internal const val PAGE_SIZE_PARAMETER = "size"
internal const val STATUS_PARAMETER = "status"
internal const val END_DATE_PARAMETER = "end_date"
internal const val START_DATE_PARAMETER = "start_date"
internal const val SORT_PARAMETER = "sort"
internal const val RELATION_PARAMETER = "relation"

/**
 * A null value is skipped, so its name is left out of the query entirely; any other value is
 * appended via toString(), e.g. name "page" with value 2 gives page=2.
 */
internal fun ParametersBuilder.appendIfNotNull(name: String, value: Any?) {
    if (value != null) append(name, value.toString())
}
