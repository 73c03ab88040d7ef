/*
 * Registers three notification channels when constructed and posts two kinds of notifications
 * through the system notification service. Download progress uses one ongoing, low-importance
 * notification under a fixed id, so each title update replaces it in place. Messages built from a
 * string map are shown only when a user id is present and both title and body are non-blank. Each
 * message opens either the app's launch activity with extras or an empty intent.
 */
package ru.x5.mrm.core.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

/**
 * Posting again under this fixed id replaces the earlier download notification instead of adding
 * another.
 */
const val NOTIFICATION_DOWNLOAD_ID = 666

private const val TASK_HIGH_PRIORITY_CHANNEL_ID = "TASK_HIGH_PRIORITY_CHANNEL_ID"
private const val TASK_DEFAULT_PRIORITY_CHANNEL_ID = "TASK_DEFAULT_PRIORITY_CHANNEL_ID"
private const val DOWNLOAD_CHANNEL_ID = "DOWNLOAD_CHANNEL_ID"
/**
 * These are keys read from the incoming data map; TAGGED_NOTIFICATION_ID is used when the map has
 * no notification_id entry.
 */
private const val NOTIFICATION_ID = "notification_id"
private const val TAGGED_NOTIFICATION_ID = 99
private const val NOTIFICATION_TITLE = "title"
private const val NOTIFICATION_BODY = "body"
private const val CHANNEL_ID = "android_channel_id"

class MRMNotificationManager(
    private val context: Context,
    private val userProvider: UserProvider,
    resourceDelegate: ResourceDelegate,
) {
    private val highTasksChannelName by resourceDelegate.lazyString(R.string.tasks_high_priority_channel_id)
    private val defaultTasksChannelName by resourceDelegate.lazyString(R.string.tasks_default_priority_channel_id)
    private val downloadChannelName by resourceDelegate.lazyString(R.string.download_updates)

    private val notificationManager by mainLazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Channels are registered before anything can be posted, because on Android 8 and later a
     * notification sent to an unregistered channel id is not shown.
     */
    init {
        createTaskHighPriorityChannel()
        createTaskDefaultPriorityChannel()
        createDownloadChannel()
    }

    private fun createTaskHighPriorityChannel() {
        val channel = NotificationChannel(
            TASK_HIGH_PRIORITY_CHANNEL_ID,
            highTasksChannelName,
            NotificationManager.IMPORTANCE_HIGH
        )

        notificationManager.createNotificationChannel(channel)
    }

    private fun createTaskDefaultPriorityChannel() {
        val channel = NotificationChannel(
            TASK_DEFAULT_PRIORITY_CHANNEL_ID,
            defaultTasksChannelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )

        notificationManager.createNotificationChannel(channel)
    }

    private fun createDownloadChannel() {
        val channel = NotificationChannel(
            DOWNLOAD_CHANNEL_ID,
            downloadChannelName,
            NotificationManager.IMPORTANCE_LOW,
        )

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Rebuilds the whole notification with the new title and posts it under the fixed id, and
     * setOnlyAlertOnce keeps the updates after the first one silent.
     */
    fun updateDownloadNotificationTitle(title: String) {
        val notification = createDownloadNotification(title)
        notificationManager.notify(NOTIFICATION_DOWNLOAD_ID, notification)
    }

    fun createDownloadNotification(title: String): Notification {
        val builder = NotificationCompat
            .Builder(context, DOWNLOAD_CHANNEL_ID)
            .setContentTitle(title)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setColor(context.getColor(R.color.greenLight))
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    android.R.drawable.stat_sys_download,
                )
            )
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0, // Request code.
                    Intent(),
                    PendingIntent.FLAG_IMMUTABLE,
                )
            )
        return builder.build()
    }

    fun createNotification(
        data: Map<String, String>,
        isOpenLaunchActivity: Boolean,
        extras: Bundle? = null
    ) {
        // A null user id counts as signed out, and then nothing is posted.
        val isAuthorized = userProvider.getId() != null
        if (isEmptyData(data).not() && isAuthorized) {
            // A missing notification_id falls back to 99, while a non-numeric value makes toInt()
            // throw NumberFormatException.
            val notificationId = data[NOTIFICATION_ID]?.toInt() ?: TAGGED_NOTIFICATION_ID

            val builder = NotificationCompat.Builder(
                context,
                data[CHANNEL_ID] ?: TASK_DEFAULT_PRIORITY_CHANNEL_ID
            )
                .setContentTitle(data[NOTIFICATION_TITLE])
                .setStyle(NotificationCompat.BigTextStyle().bigText(data[NOTIFICATION_BODY]))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)

            // The launch activity with the given extras is opened only when asked; otherwise the
            // content intent wraps an empty Intent.
            val notificationIntent = if (isOpenLaunchActivity) getLaunchIntent(extras) else Intent()

            val pIntent = PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(), // Request code.
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            builder.setContentIntent(pIntent)

            // The time-based tag makes every post a separate notification even when several share
            // one id, so messages stack instead of replacing each other.
            notificationManager.notify(System.currentTimeMillis().toString(), notificationId, builder.build())
        }
    }

    /**
     * Builds a fresh Intent aimed only at the launcher component and adds the extras, or an empty
     * Bundle when they are null. It starts a new task and clears activities above the target if it
     * is already running.
     */
    private fun getLaunchIntent(extras: Bundle?): Intent? {
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.let {
                Intent()
                    .setComponent(it.component)
                    ?.putExtras(extras ?: bundleOf())
                    ?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }

    /**
     * Returns true when either the title or the body is missing or blank; for example, title
     * "Task" with body " " counts as empty and suppresses the notification.
     */
    private fun isEmptyData(data: Map<String, String>): Boolean {
        val title = data[NOTIFICATION_TITLE]
        val body = data[NOTIFICATION_BODY]

        return title.isNullOrBlank() || body.isNullOrBlank()
    }
}
