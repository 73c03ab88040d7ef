/*
 * Sends a Ktor GET request for the calendar. It builds the path and query string from the
 * arguments and reads the response body as a CalendarResponse.
 */
package ru.x5.dalnetra.reporting.data.tsAll.calendar.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsAll.calendar.model.CalendarResponse

class CalendarApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
): CalendarApi{
    override suspend fun getCalendar(
        slice: String,
        skip: Int?,
        depth: Int?,
        reversed: Boolean?
    ): CalendarResponse =
        backendHttpPrivateApiClient.get {
            url{
                // The final empty segment gives the path a trailing slash:
                // aura-dashboards/api/utils/calendar/.
                appendPathSegments("aura-dashboards", "api", "utils", "calendar", "")
                parameters.append("slice", slice)
                // A null argument is left out of the query, not sent empty. For example, skip=2
                // with depth=null gives only slice and skip=2.
                skip?.let { parameters.append("skip", it.toString()) }
                depth?.let { parameters.append("depth", it.toString()) }
                reversed?.let { parameters.append("reversed", it.toString()) }
            }
        }.body()
}
