/*
 * Wraps the notification endpoints of a Ktor HttpClient behind NotificationsApi, with one suspend
 * call each for the unread count, a page of the list, a single notification, marking notifications
 * viewed and marking one opened. Every request is tagged with the caller's custom_id header
 * through a shared request-builder extension, and each response body is decoded into the method's
 * declared return type. The calls share no state apart from the client, so they can be made in any
 * order.
 */
package ru.x5.dalnetra.aura.features.notifications.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.appendEncodedPathSegments
import ru.x5.dalnetra.aura.features.notifications.model.MarkNotificationsViewedRequest
import ru.x5.dalnetra.aura.features.notifications.model.NotificationDetails
import ru.x5.dalnetra.aura.features.notifications.model.NotificationOpenData
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsCountResponse
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsResponse

internal class NotificationsApiImpl(
    private val httpClient: HttpClient
) : NotificationsApi {

    override suspend fun getNotificationsCount(customId: String): NotificationsCountResponse =
        httpClient.get("/aura-emp/internal/v2/notifications/count/") {
            addCustomIdHeader(customId)
        }.body()

    override suspend fun getNotifications(
        cursor: String?,
        customId: String
    ): NotificationsResponse = httpClient.get("/aura-emp/internal/v2/notifications/") {
        addCustomIdHeader(customId)
        // A null or empty cursor sends the request with no cursor query parameter at all, rather
        // than an empty one.
        if (!cursor.isNullOrEmpty()) {
            parameter("cursor", cursor)
        }
    }.body()

    override suspend fun markNotificationsViewed(
        notificationIds: Set<String>,
        customId: String
    ): NotificationsCountResponse =
        httpClient.post("/aura-emp/internal/v2/notifications/read/") {
            addCustomIdHeader(customId)
            // The ids arrive as a Set, so they hold no duplicates, and they are turned into a list
            // for the request model.
            setBody(MarkNotificationsViewedRequest(notificationIds.toList()))
        }.body()

    override suspend fun getNotification(
        notificationId: String,
        customId: String
    ): NotificationDetails =
        httpClient.get("/aura-emp/internal/v2/notifications/") {
            addCustomIdHeader(customId)
            url {
                // The id is appended as a path segment that is already encoded, so it is not
                // percent-escaped and must already be safe to use in a path.
                appendEncodedPathSegments(notificationId)
            }
        }.body()

    override suspend fun markNotificationOpened(
        notificationId: String,
        customId: String
    ) {
        // The response body is never read, so this returns Unit once the request completes.
        httpClient.post("/aura-emp/internal/v2/notifications/open/") {
            addCustomIdHeader(customId)
            setBody(NotificationOpenData(notificationId))
        }
    }

    /**
     * Puts the caller's id into the custom_id header; all five requests go through this helper.
     */
    private fun HttpRequestBuilder.addCustomIdHeader(customId: String) {
        header("custom_id", customId)
    }
}
