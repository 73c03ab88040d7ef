/*
 * Declares suspending calls that fetch support appeals for the given request parameters, returning
 * either the parsed paged model or the raw response text.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.api

import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestPagedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestParameters

interface SupportViewsApi {
    suspend fun fetchSupportAppeals(supportRequestParameters: SupportRequestParameters): SupportRequestPagedResponse
    suspend fun fetchSupportAppealsAsString(supportRequestParameters: SupportRequestParameters): String
}
