/*
 * Builds and posts Android notifications on three channels that are created once, when the
 * instance is constructed. Incoming messages arrive as a string map, and createNotification drops
 * them unless the title, body and id are present and the current user has an id. Download progress
 * always uses one fixed id, so each updateDownloadNotificationTitle call replaces the same ongoing
 * notification instead of adding another. The system notification service is looked up lazily, and
 * its first use happens during init.
 */
package ru.x5.una.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import ru.x5.una.providers.userInfo.provider.UserInfoProvider

/**
 * Every download notification is posted under this id, so each post replaces the one before.
 */
internal const val NOTIFICATION_DOWNLOAD_ID = 666
/**
 * These are the keys read from the data map that is passed to createNotification.
 */
private const val NOTIFICATION_TITLE = "title"
private const val NOTIFICATION_BODY = "body"
private const val NOTIFICATION_ID = "notification_id"
/**
 * This key is optional. When it is absent, the notification goes to the default-priority task
 * channel.
 */
private const val CHANNEL_ID = "android_channel_id"
private const val TASK_HIGH_PRIORITY_CHANNEL_ID = "TASK_HIGH_PRIORITY_CHANNEL_ID"
private const val TASK_DEFAULT_PRIORITY_CHANNEL_ID = "TASK_DEFAULT_PRIORITY_CHANNEL_ID"
private const val DOWNLOAD_CHANNEL_ID = "DOWNLOAD_CHANNEL_ID"

internal class NotificationManager(
    private val context: Context,
    private val userProvider: UserInfoProvider
) {

  /**
   * This is resolved on first access, which is the first channel creation in init.
   */
  private val androidNotificationManager by lazy {
    context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
  }

  /**
   * The channels exist before any notify call can run, so each builder below names a channel that
   * is already registered.
   */
  init {
    createTaskHighPriorityChannel()
    createTaskDefaultPriorityChannel()
    createDownloadChannel()
  }

  fun updateDownloadNotificationTitle(title: String) {
    androidNotificationManager.notify(NOTIFICATION_DOWNLOAD_ID, createDownloadNotification(title))
  }

  /**
   * The notification is ongoing, is not auto-cancelled and alerts only once, so repeated title
   * updates replace the text without sounding again.
   */
  fun createDownloadNotification(title: String): Notification {
    val intent = Intent()
    val pIntent = PendingIntent.getActivity(
        context, 0,
        intent,
        PendingIntent.FLAG_IMMUTABLE
    )

    return NotificationCompat.Builder(context, DOWNLOAD_CHANNEL_ID)
        .setContentTitle(title)
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .setAutoCancel(false)
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .setColor(context.getColor(R.color.notification_green_light))
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                android.R.drawable.stat_sys_download
            )
        )
        .setContentIntent(pIntent)
        .build()
  }

  fun createNotification(
      data: Map<String, String>,
      isOpenLaunchActivity: Boolean
  ) {
    // A failure while reading the user counts as unauthorized, and so does a user whose id is
    // null.
    val isAuthorized = runCatching {
      userProvider.getBlocking()
    }.getOrNull()?.id != null

    // After this check the id key is known to be non-blank, so the !! cannot throw. toInt still
    // throws NumberFormatException for a value such as "abc".
    if (isEmptyData(data) || isAuthorized.not()) return
    val notificationId = data[NOTIFICATION_ID]!!.toInt()

    val builder = NotificationCompat.Builder(
        context,
        data[CHANNEL_ID] ?: TASK_DEFAULT_PRIORITY_CHANNEL_ID
    )
        .setContentTitle(data[NOTIFICATION_TITLE])
        .setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(data[NOTIFICATION_BODY])
        )
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setAutoCancel(true)
        .setColor(context.getColor(R.color.notification_green_light))
        .setSmallIcon(R.drawable.ic_notification)

    // When isOpenLaunchActivity is true, tapping the notification opens the app's launcher entry
    // point.
    val notificationIntent = if (isOpenLaunchActivity) {
      context.packageManager.getLaunchIntentForPackage(context.packageName)
    } else {
      Intent()
    }

    val pIntent = PendingIntent.getActivity(
        context, 0,
        notificationIntent,
        PendingIntent.FLAG_IMMUTABLE

    )
    builder.setContentIntent(pIntent)
    // Posting with an id that is already shown replaces that notification, so a repeated
    // notification_id updates it in place.
    androidNotificationManager.notify(notificationId, builder.build())
  }

  private fun createTaskHighPriorityChannel() {
    val name = context.getString(R.string.notification_tasks_high_priority_channel_id)
    val importance = android.app.NotificationManager.IMPORTANCE_HIGH
    val channel = NotificationChannel(TASK_HIGH_PRIORITY_CHANNEL_ID, name, importance)
    androidNotificationManager.createNotificationChannel(channel)
  }

  private fun createTaskDefaultPriorityChannel() {
    val name = context.getString(R.string.notification_tasks_default_priority_channel_id)
    val importance = android.app.NotificationManager.IMPORTANCE_DEFAULT
    val channel = NotificationChannel(TASK_DEFAULT_PRIORITY_CHANNEL_ID, name, importance)
    androidNotificationManager.createNotificationChannel(channel)
  }

  private fun createDownloadChannel() {
    val name = context.getString(R.string.notification_updates_install)
    val importance = android.app.NotificationManager.IMPORTANCE_LOW
    val channel = NotificationChannel(DOWNLOAD_CHANNEL_ID, name, importance)
    androidNotificationManager.createNotificationChannel(channel)
  }

  /**
   * A blank value counts as missing, so a title of "  " is rejected the same way as an absent key.
   */
  private fun isEmptyData(data: Map<String, String>) =
      data[NOTIFICATION_TITLE].isNullOrBlank()
          || data[NOTIFICATION_BODY].isNullOrBlank()
          || data[NOTIFICATION_ID].isNullOrBlank()
}
