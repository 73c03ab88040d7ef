/*
 * Flattens a Firebase RemoteMessage into a string map for a support notification: title and body
 * come from the notification part, and appeal_id, notification_id and android_channel_id come from
 * the data payload, each only when present.
 */
package ru.x5.una.providers.pushNotifications.mappers

import com.google.firebase.messaging.RemoteMessage

object FirebasePushSupportRemoteMessageMapper : (RemoteMessage) -> Map<String, String> {
    override fun invoke(remoteMessage: RemoteMessage): Map<String, String> {
        val notificationId = remoteMessage.data["notification_id"]
        return buildMap {
            remoteMessage.notification?.title?.let {
                put("title", it)
            }
            remoteMessage.notification?.body?.let {
                put("body", it)
            }
            remoteMessage.data["appeal_id"]?.let {
                put("appeal_id", it)
            }
            notificationId?.let {
                put("notification_id", it)
            }
            remoteMessage.data["android_channel_id"]?.let {
                put("android_channel_id", it)
            }
            // The type is always set to support, whatever the message carried.
            put("type", "support")
        }
    }
}
