/*
 * Sends two HTTP calls about an incoming through the inherited gkClient: a PATCH for one article
 * of non-markable alcohol and a PUT of packing unit counts, each reading its response as Unit.
 */
package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.UpdateCountRequest

internal class IncomingsApiImpl(
    baseApiDeps: BaseApiDeps,
) : IncomingsApi, BaseApiImpl(baseApiDeps) {

    override suspend fun checkNonMarkableAlcoholPosition(incomingId: Long, article: String) {
        return gkClient.patch(IncomingsApi.Urls.nonMarkableAlcohol(incomingId)) {
            // The article travels only as an "article" pair handed to setup, not in the URL.
            setup(listOf("article" to article))
        }.body<Unit>()
    }

    override suspend fun updatePackingUnitCount(
        incomingId: Long,
        updateCountRequest: UpdateCountRequest,
    ) {
        return gkClient.put(IncomingsApi.Urls.logisticUnits(incomingId)) {
            // Setup gets no pairs here, since the counts travel in the request body instead.
            setup(emptyList())
            setBody(updateCountRequest)
        }.body<Unit>()
    }
}
