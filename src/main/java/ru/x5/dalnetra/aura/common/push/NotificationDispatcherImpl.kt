/*
 * Builds and posts a system notification from NotificationData. It checks the post-notifications
 * permission, registers the configured high-importance channel and downloads an optional image on
 * the IO dispatcher before assembling a NotificationCompat builder. The payload map and the
 * external id go into one Bundle. That Bundle is attached under DATA_EXTRAS to the tap intent that
 * opens the target activity, and also to a dismiss broadcast to NotificationDismissReceiver when
 * an external id exists. The notification id and both pending-intent request codes come from the
 * elapsed-realtime clock truncated to Int.
 */
package ru.x5.dalnetra.aura.common.push

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import co.touchlab.kermit.Logger

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The notificationManager parameter defaults to the manager for context and can be passed in to
 * replace it.
 */
internal class NotificationDispatcherImpl(
    private val context: Context,
    private val targetActivityClass: Class<*>,
    private val config: PushNotificationConfig,
    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context),
) : NotificationDispatcher {

    private val logger = Logger.withTag("Push.Dispatcher")

    /**
     * Returns without posting when the permission is missing, and logs rather than rethrows a
     * SecurityException from notify. Because it suspends while the image downloads, the call can
     * wait on the network before anything is shown.
     */
    override suspend fun showNotification(content: NotificationData) {
        logger.d { "Начало сборки уведомления для externalId: ${content.externalId}" }

        if (!hasNotificationPermission()) {
            logger.d { "Нет прав на показ уведомлений (POST_NOTIFICATIONS). Уведомление проигнорировано." }
            return
        }

        // Убеждаемся, что канал уведомлений существует (идемпотентная операция)
        createNotificationChannel()

        // A null result comes from no URL, a failed download or undecodable data, and it selects
        // BigTextStyle and skips the large icon.
        val image = loadImage(content.imageUrl)
        // The same Bundle instance is put into both the tap and the dismiss pending intents.
        val baseBundle = createPayloadBundle(content)

        val builder = NotificationCompat.Builder(context, config.channel.id)
            .setSmallIcon(getSmallIconResId())
            .setContentTitle(content.title)
            .setContentText(content.body)
            .setColor(getNotificationColor())
            .setTicker(content.title)
            .setStyle(getStyle(image, content.body))
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(createContentIntent(baseBundle))

        image?.let(builder::setLargeIcon)
        // Dismissal is only reported when there is an external id; without one, swiping the
        // notification away sends no broadcast.
        if (content.externalId != null) {
            builder.setDeleteIntent(createDismissIntent(baseBundle))
        }
        // A clock-based id differs between calls made in different milliseconds, so each push is
        // posted as a new notification instead of replacing an earlier one.
        val notificationId = SystemClock.elapsedRealtime().toInt()

        try {
            notificationManager.notify(notificationId, builder.build())
            logger.d { "Уведомление успешно показано (id: $notificationId)" }
        } catch (e: SecurityException) {
            // На случай, если права отозвали между проверкой и вызовом
            logger.e(e) { "Ошибка SecurityException при показе уведомления" }
        }
    }

    private fun createContentIntent(bundle: Bundle): PendingIntent {
        val intent = Intent(context, targetActivityClass)
        return createPendingIntent(intent, bundle, isBroadcast = false)
    }

    /**
     * Sets ACTION_DISMISS_NOTIFICATION as the action on an explicit intent aimed at
     * NotificationDismissReceiver.
     */
    private fun createDismissIntent(bundle: Bundle): PendingIntent {
        val intent = Intent(context, NotificationDismissReceiver::class.java).apply {
            action = ACTION_DISMISS_NOTIFICATION
        }
        return createPendingIntent(intent, bundle, isBroadcast = true)
    }

    /**
     * Runs on every show; registering a channel whose id already exists does not create a second
     * channel.
     */
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            config.channel.id,
            config.channel.name,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = config.channel.description
            enableVibration(true)
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        }
        notificationManager.createNotificationChannel(channel)
        logger.d { "Канал уведомлений '${config.channel.id}' создан" }
    }

    /**
     * A null or empty URL returns null without switching dispatchers. Any exception, such as a
     * malformed URL or a timeout, is logged and turned into null, and decodeStream returns null
     * for data it cannot decode.
     */
    private suspend fun loadImage(imageUrl: String?): Bitmap? {
        if (imageUrl.isNullOrEmpty()) return null
        return withContext(Dispatchers.IO) {
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection()
                // Both the connect and read timeouts are limited, to 5000 ms each.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                // use closes the stream after decoding, including when decoding throws.
                connection.getInputStream().use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)
                }
            } catch (e: Exception) {
                logger.e(e) { "Ошибка при загрузке изображения для пуша" }
                null
            }
        }
    }

    /**
     * Below API 33 (TIRAMISU), POST_NOTIFICATIONS is not a runtime permission, so the check
     * reports it as granted.
     */
    private fun hasNotificationPermission(): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Payload entries are written first, so a payload key equal to KEY_EXTERNAL_ID is overwritten
     * whenever externalId is non-null.
     */
    private fun createPayloadBundle(content: NotificationData): Bundle {
        val bundle = Bundle()
        content.payload.forEach { (key, value) ->
            bundle.putString(key, value)
        }
        content.externalId?.let { externalId ->
            bundle.putString(PushConstant.KEY_EXTERNAL_ID, externalId)
        }
        return bundle
    }

    /**
     * Adds the bundle to the passed intent itself. FLAG_UPDATE_CURRENT refreshes the extras of a
     * matching existing PendingIntent, and FLAG_IMMUTABLE stops the receiving side from filling in
     * or altering the intent.
     */
    private fun createPendingIntent(
        intent: Intent,
        bundle: Bundle,
        isBroadcast: Boolean = false
    ): PendingIntent {
        intent.putExtra(DATA_EXTRAS, bundle)
        // Truncation keeps the low 32 bits, so an uptime of 3_000_000_000 ms (about 35 days)
        // becomes -1_294_967_296, which still works as a request code.
        val requestCode = SystemClock.elapsedRealtime().toInt()
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        return if (isBroadcast) {
            PendingIntent.getBroadcast(context, requestCode, intent, flags)
        } else {
            PendingIntent.getActivity(context, requestCode, intent, flags)
        }
    }

    /**
     * With an image, the expanded view shows the picture, and bigLargeIcon(null) hides the large
     * icon there so it does not appear twice. Without an image, the expanded view shows the full
     * body text.
     */
    private fun getStyle(image: Bitmap?, body: String?): NotificationCompat.Style {
        return if (image != null) {
            NotificationCompat.BigPictureStyle()
                .bigPicture(image)
                .bigLargeIcon(null as Bitmap?)
        } else {
            NotificationCompat.BigTextStyle().bigText(body)
        }
    }

    private fun getSmallIconResId(): Int {
        // Используем id ресурса из конфига. Если он не задан (0), берем системную иконку по умолчанию.
        return config.smallIconResId.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info
    }


    private fun getNotificationColor(): Int {
        // Zero means no colour resource is configured; returning 0 matches
        // NotificationCompat.COLOR_DEFAULT, so the system colour is used.
        return if (config.colorResId != 0) {
            ContextCompat.getColor(context, config.colorResId)
        } else {
            0 // Цвет по умолчанию
        }
    }
}
