/*
 * Wraps the activity class passed as a platform parameter for push notifications.
 */
package ru.x5.dalnetra.aura.common.push

class PlatformPushNotificationsParams(
    val targetActivity: Class<*>
)
