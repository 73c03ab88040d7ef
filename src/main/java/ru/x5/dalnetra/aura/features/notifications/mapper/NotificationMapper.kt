/*
 * Builds the Notification model from a NotificationDetails response, copying fields and parsing
 * its timestamp strings into local date-times.
 */
package ru.x5.dalnetra.aura.features.notifications.mapper

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Instant

import ru.x5.dalnetra.aura.features.notifications.model.Notification
import ru.x5.dalnetra.aura.features.notifications.model.NotificationDetails

fun NotificationDetails.map() = Notification(
    id = id,
    viewedAt = readAt?.mapAsLocalDateTime(),
    openedAt = openedAt?.mapAsLocalDateTime(),
    receivedAt = receivedAt.mapAsLocalDateTime(),
    communicationType = communicationType,
    categoryId = categoryId,
    channel = channel,
    layoutType = layoutType,
    pushType = pushType,
    title = layoutData.title,
    text = layoutData.text,
    actionUrl = pushData?.url,
    textColor = layoutData.textColor,
    imageUrl = layoutData.imageUrl,
    backgroundUrl = layoutData.backgroundUrl
)

/**
 * Parses an ISO-8601 instant and converts it to the device's current default time zone; malformed
 * text throws.
 */
private fun String.mapAsLocalDateTime(): LocalDateTime =
    Instant.parse(this).toLocalDateTime(TimeZone.currentSystemDefault())
