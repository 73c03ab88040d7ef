/*
 * Loads the referral widget with a GET request whose path is built around the employee number,
 * then decodes the body into the widget response.
 */
package ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.widget.model.ApelsinReferralWidgetResponse

internal class ApelsinReferralApiImpl(
    private val httpClient: HttpClient
) : ApelsinReferralApi {

    override suspend fun getWidget(employeeNumber: String): ApelsinReferralWidgetResponse {
        return httpClient.get {
            // Segments are appended in call order, so the employee number sits between the fixed
            // prefix and the fixed suffix.
            url {
                appendPathSegments("aura-dashboards/api/employee")
                appendPathSegments(employeeNumber)
                appendPathSegments("apelsin-card-referral/widget/")
            }
        }.body()
    }
}
