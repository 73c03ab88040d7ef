/*
 * Sends a GET request on the private backend client to the store's opex-fact endpoint under the
 * current environment's analytics path, executes it and deserializes the body into
 * OpexFactTS5Response.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexFact

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.aura.common.appConfig.AppConfig

class OpexFactTS5ApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig,
) : OpexFactTS5Api {

    override suspend fun getResponse(
        sapCode: String,
    ): OpexFactTS5Response {
        return backendHttpPrivateApiClient.prepareGet {
            url {
                // The path prefix is read from appConfig on every call, so a switched environment
                // applies to the next request; sapCode is added as its own segment.
                appendPathSegments("/${getDtwtAnalyticsPath()}/store/")
                appendPathSegments(sapCode)
                appendPathSegments("opex-fact/")
            }
        }
            .execute()
            .body()
    }

    private fun getDtwtAnalyticsPath(): String {
        return appConfig.environment.value.values.dtwtAnalyticsPath
    }
}
