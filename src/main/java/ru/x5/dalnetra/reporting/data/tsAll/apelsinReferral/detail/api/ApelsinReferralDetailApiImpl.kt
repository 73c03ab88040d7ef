/*
 * Loads an employee's referral detail over HTTP with Ktor. It builds the URL from fixed path
 * segments, the employee number and optional date query parameters, then deserializes the response
 * body.
 */
package ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailResponse

class ApelsinReferralDetailApiImpl(
    private val httpClient: HttpClient
) : ApelsinReferralDetailApi {

    override suspend fun getDetail(
        employeeNumber: String,
        startDt: String?,
        endDt: String?
    ): ApelsinReferralDetailResponse {
        return httpClient
            .get {
                url {
                    appendPathSegments("aura-dashboards/api/employee")
                    appendPathSegments(employeeNumber)

                    // A null date adds no parameter at all, so the server gets only the bounds
                    // that were given.
                    startDt?.let { parameters.append("start_dt", it) }
                    endDt?.let { parameters.append("end_dt", it) }

                    // Query parameters are kept apart from the path, so this segment still joins
                    // the path after them, e.g. employee 123 gives
                    // employee/123/apelsin-card-referral/detail/?start_dt=….
                    appendPathSegments("apelsin-card-referral/detail/")
                }
            }
            .body<ApelsinReferralDetailResponse>()
    }
}
