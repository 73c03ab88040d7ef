/*
 * Fetches resource-requirement data for one store over HTTP and deserializes each reply into its
 * response model. Every method issues a GET on the injected client, with a path built from the
 * analytics prefix read from the app config, then "store", the SAP code, and an endpoint-specific
 * suffix. The prefix is looked up on every call rather than stored.
 */
package ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.model.ManHoursResponse
import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.model.ResourceCoveringResponse
import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.model.ResourceDetailResponse

internal class ResourceRequirementApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig,
) : ResourceRequirementApi {

    override suspend fun getResourceCovering(
        sapCode: String
    ): ResourceCoveringResponse {
        val dtwtAnalyticsPath = getDtwtAnalyticsPath()
        return backendHttpPrivateApiClient.get {
            url {
                // Slashes inside these strings act as segment separators, because encoding of
                // slashes is off by default. A SAP code containing "/" would therefore become
                // several path segments.
                appendPathSegments("/$dtwtAnalyticsPath/store/")
                appendPathSegments(sapCode)
                appendPathSegments("resRequirements/")
            }
        }.body()
    }

    override suspend fun getManHours(sapCode: String): ManHoursResponse {
        val dtwtAnalyticsPath = getDtwtAnalyticsPath()
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("/$dtwtAnalyticsPath/store/")
                appendPathSegments(sapCode)
                appendPathSegments("man/")
            }
        }.body()
    }

    override suspend fun getResourceDetail(
        sapCode: String
    ): ResourceDetailResponse {
        val dtwtAnalyticsPath = getDtwtAnalyticsPath()
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("/$dtwtAnalyticsPath/store/")
                appendPathSegments(sapCode)
                // Starts with the same "man" segment as the man-hours call and adds "table", so
                // the detail endpoint sits under the man-hours one.
                appendPathSegments("/man/table/")
            }
        }.body()
    }

    /**
     * Reads the current environment each time it is called.
     */
    private fun getDtwtAnalyticsPath(): String {
        return appConfig.environment.value.values.dtwtAnalyticsPath
    }
}
