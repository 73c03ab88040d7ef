package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode

import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.ViolationTypeResponse

// Suspending requests that fetch the waybill number list and the violation types
// from the GK client and decode their bodies.
class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    companion object

    override suspend fun getTtnList(archive: Boolean): List<String> {
        val response = gkClient.get(IncomingsApi.Urls.waybillsNumbers()) {
            // Each call passes its extra parameters to setup as name-value pairs. Here the boolean
            // archive flag goes under the key "archive".
            setup(listOf("archive" to archive))
        }
        // A 204 response has no body and fails the non-null cast.
        return (if (response.status == HttpStatusCode.NoContent) null else response.body<List<String>>()) as List<String>
    }

    override suspend fun getViolationTypes(): List<ViolationTypeResponse> {
        val response = gkClient.get(IncomingsApi.Urls.violationTypes()) {
            // This request still goes through setup, only with no pairs, so it gets the same setup
            // step as getTtnList.
            setup(emptyList())
        }
        // A 204 response has no body and fails the non-null cast.
        return (if (response.status == HttpStatusCode.NoContent) null else response.body<List<ViolationTypeResponse>>()) as List<ViolationTypeResponse>
    }
}
