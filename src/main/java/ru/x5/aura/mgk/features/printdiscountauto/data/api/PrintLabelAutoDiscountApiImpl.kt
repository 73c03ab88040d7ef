/*
 * Calls discount-label endpoints through an injected Ktor client: a GET lists markable discount
 * groups, one POST filters them and another POST prints them. Each request runs the inherited
 * setup call before any body is attached, and replies are read back into the response models
 * through body().
 */
package ru.x5.aura.mgk.features.printdiscountauto.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import kotlin.time.Duration.Companion.minutes
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.printdiscountauto.data.api.model.CategoriesDiscountsFilterRequest
import ru.x5.aura.mgk.features.printdiscountauto.data.api.model.DiscountsMarkableGroupsResponse
import ru.x5.aura.mgk.features.printdiscountauto.data.api.model.PrintDiscountsRequest

internal class PrintLabelAutoDiscountApiImpl(gkClient: HttpClient) :
    BaseApiImpl(gkClient),
    PrintLabelAutoDiscountApi {

    override suspend fun getAutoCategoriesDiscounts(): DiscountsMarkableGroupsResponse {
        val response = gkClient.get(PrintLabelAutoDiscountApi.Urls.getDiscounts()) {
            setup(emptyList())
        }
        // An empty response cannot be mapped to the non-null result type
        if (response.status == HttpStatusCode.NoContent) {
            // A 204 reply is turned into a NullPointerException here instead of being passed to
            // body(), so the caller sees the same error as a failed null-to-non-null cast.
            throw NullPointerException(
                "null cannot be cast to non-null type ru.x5.aura.mgk.features.printdiscountauto.data.api.model.DiscountsMarkableGroupsResponse"
            )
        }
        return response.body()
    }

    override suspend fun filterAutoCategoriesDiscounts(request: CategoriesDiscountsFilterRequest?): DiscountsMarkableGroupsResponse =
        gkClient.post(PrintLabelAutoDiscountApi.Urls.filterDiscounts()) {
            setup(emptyList())
            // A null filter sends the POST with no body at all.
            request?.let { setBody(it) }
        }.body()

    override suspend fun printAutoCategoriesDiscounts(request: PrintDiscountsRequest?) {
        gkClient.post(PrintLabelAutoDiscountApi.Urls.printDiscounts()) {
            setup(emptyList())
            request?.let { setBody(it) }
            // Raises the socket timeout for this request only; 5 minutes is 300000 milliseconds.
            timeout { socketTimeoutMillis = 5.minutes.inWholeMilliseconds }
        }.body<Unit>()
    }
}
