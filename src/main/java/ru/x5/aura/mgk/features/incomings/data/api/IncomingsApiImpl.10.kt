package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode

import ru.x5.aura.mgk.common.data.api.BaseApiImpl

class IncomingsApiImpl(): BaseApiImpl(), IncomingsApi {

    companion object

    /**
     * The flag is sent as the single "archive" parameter, as in getPalletNumberList.
     */
    override suspend fun getOrderNumberList(archive: Boolean): List<String> {

        val httpResponse = gkClient.get(
            block = {
                url(IncomingsApi.Urls.orderNumbers())
                setup(
                    this,
                    listOf(
                        "archive" to archive
                    )
                )
            }
        )

        // An empty response cannot be turned into a non-null list
        if(httpResponse.status == HttpStatusCode.NoContent){
            // A 204 reply reaches callers as a NullPointerException, not as an empty list, so
            // callers wanting an empty list have to catch it.
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<kotlin.String>")
        }

        // Every status except 204 gets here and is read as a list of strings.
        return httpResponse.body()
    }

    override suspend fun getPalletNumberList(archive: Boolean): List<String> {
        val httpResponse = gkClient.get(
            block = {
                url(IncomingsApi.Urls.palletNumbers())
                setup(
                    this,
                    listOf(
                        "archive" to archive
                    )
                )
            }
        )

        // An empty response cannot be turned into a non-null list
        if(httpResponse.status == HttpStatusCode.NoContent){
            // Same rule as for order numbers: 204 throws before body() is read.
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<kotlin.String>")
        }

        return httpResponse.body()
    }


}
