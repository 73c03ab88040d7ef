package ru.x5.una.features.supportrequestsview.data.datasource

import ru.x5.una.features.supportrequestsview.data.model.SupportRequestPagedResponse
import ru.x5.una.features.supportrequestsview.data.model.SupportRequestRequestParameters

interface SupportRequestViewApi {
    suspend fun fetchSupportAppeals(
        supportRequestRequestParameters: SupportRequestRequestParameters
    ): SupportRequestPagedResponse

    /**
     * Takes the same parameters as fetchSupportAppeals but returns a plain String, so callers do
     * any decoding.
     */
    suspend fun fetchSupportAppealsAsString(
        supportRequestRequestParameters: SupportRequestRequestParameters
    ): String
}
