/*
 * Unique work name and Firebase token timeout in milliseconds, used by the provider.
 */
package ru.x5.una.providers.pushNotifications.notificationToken

internal const val UPDATE_TOKEN_WORK = "update_token_work"
internal const val FIREBASE_TIMEOUT = 1500L
