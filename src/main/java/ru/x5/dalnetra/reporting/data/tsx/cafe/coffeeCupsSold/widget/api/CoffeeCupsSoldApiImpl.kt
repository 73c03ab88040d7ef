/*
 * Implements the coffee-cups-sold widget call as a Ktor GET whose response body is deserialized
 * into CoffeeCupsSoldResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.model.CoffeeCupsSoldResponse

internal class CoffeeCupsSoldApiImpl(
    val httpClient: HttpClient,
) : CoffeeCupsSoldApi {

    override suspend fun getWidget(sapCode: String): CoffeeCupsSoldResponse =
        httpClient.get {
            // Segments are appended in this order, so a sapCode of "1234" yields the path
            // aura-dashboards/api-mob/store/1234/cafe-coffees-sold-tsx/widget/ with its trailing
            // slash.
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("cafe-coffees-sold-tsx/widget/")
            }
        }.body()
}
