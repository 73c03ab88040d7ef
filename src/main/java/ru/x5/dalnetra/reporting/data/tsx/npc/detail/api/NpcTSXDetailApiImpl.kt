/*
 * Implements the detail fetch with a Ktor GET to the store's nps path. The month is sent as a
 * query parameter only when given. The response body is deserialized straight into the item list.
 */
package ru.x5.dalnetra.reporting.data.tsx.npc.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.npc.detail.model.NpcTSXDetailItemData

class NpcTSXDetailApiImpl(private val httpClient: HttpClient) : NpcTSXDetailApi {
    override suspend fun getDetail(
        sapCode: String,
        month: String?
    ): List<NpcTSXDetailItemData> {
        return httpClient.get {
            url {
                // The trailing empty segment ends the path with a slash.
                appendPathSegments("digital-assistant/api/stores", sapCode, "nps", "")
                if (month != null) {
                    parameters.append("month_dt", month)
                }
            }
        }.body()
    }
}
