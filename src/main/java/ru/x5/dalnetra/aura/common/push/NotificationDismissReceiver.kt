package ru.x5.dalnetra.aura.common.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import co.touchlab.kermit.Logger

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Обработчик сигнала "Уведомление смахнуто" (Swipe-to-dismiss).
 *
 * Этот ресивер вызывается автоматически, когда пользователь смахивает карточку уведомления.
 * Он:
 * 1. Извлекает данные (Bundle) из Intent'а.
 * 2. Берёт из него `external_id`.
 * 3. Передаёт статус `CLOSED` для этого пуша в `pushManager`.
 */
public class NotificationDismissReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Resolved lazily from Koin, so it is looked up only when an external_id is present.
     */
    private val pushManager: AndroidPushManager by inject()

    private val logger = Logger.withTag("Push.DismissReceiver")

    override fun onReceive(context: Context?, intent: Intent?) {
        logger.d { "Событие смахивания уведомления получено" }

        val bundle = extractBundle(intent)
        if (bundle == null) {
            logger.e { "Bundle с данными (DATA_EXTRAS) не найден в Intent" }
            return
        }

        val externalId = bundle.getString("external_id")
        // Without external_id the dismissal is only logged; no CLOSED status is sent.
        if (externalId == null) {
            logger.e { "externalId не найден в Bundle. Невозможно отправить статус CLOSED" }
            return
        }

        logger.d { "Отправка статуса CLOSED для пуша: $externalId" }
        pushManager.onNotificationDismissed(externalId)
    }

    /**
     * Извлекает Bundle из Intent.
     * Обрабатывает изменения API (TIRAMISU) для типизированного API 'getParcelableExtra'.
     */
    private fun extractBundle(intent: Intent?): Bundle? {
        if (intent == null) return null
        // Any exception while reading the extra is logged and treated as a missing bundle, so
        // onReceive returns without sending a status.
        return try {
            // The typed getParcelableExtra exists only from API 33 (TIRAMISU); older versions need
            // the deprecated untyped overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("DATA_EXTRAS", Bundle::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Bundle>("DATA_EXTRAS")
            }
        } catch (e: Exception) {
            logger.e(e) { "Ошибка при извлечении Bundle из Intent" }
            null
        }
    }
}
