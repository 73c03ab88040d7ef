package ru.x5.dalnetra.aura.common.push

import co.touchlab.kermit.Logger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Служба для прослушивания push-событий от Firebase Cloud Messaging (FCM).
 *
 * Этот класс является точкой входа для получения FCM-токенов и входящих
 * сообщений.
 */

internal class PushFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Logs with the "Push.FcmService" tag, so service entries can be filtered apart from other
     * push logs.
     */
    private val logger = Logger.withTag("Push.FcmService")
    // Инъектируем [AndroidPushManager] ленивым способом: сервис получает
    // зависимость от Koin только когда она реально нужна.
    private val pushManagerLazy: Lazy<AndroidPushManager> = inject()
    /**
     * The first read resolves AndroidPushManager from Koin, and later reads reuse that instance.
     */
    private val pushManager: AndroidPushManager get() = pushManagerLazy.value

    // Обработчик для перехвата исключений, отличных от отмены корутин.
    private val exceptionHandler = object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is expected when onDestroy cancels the scope, so it is not logged as an
            // error.
            if (exception is CancellationException) return
            logger.e(exception) { "Error in PushFirebaseMessagingService coroutine" }
        }
    }

    // Область видимости для корутин. SupervisorJob обеспечивает, что сбой
    // одной дочерней корутины не приведет к отмене всех других.
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler)

    override fun onNewToken(token: String) {
        // Only the last six characters of the token are logged, so the full token never reaches
        // the log.
        logger.d { "Получен новый токен от Firebase (…${token.takeLast(6)})" }
        // Returns at once, and the token is handed over on the main thread; if the service is
        // destroyed first, the work is cancelled.
        serviceScope.launch {
            pushManager.onNewToken(token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        logger.d { "Получено новое сообщение: $remoteMessage" }
        serviceScope.launch {
            pushManager.handleMessage(remoteMessage)
        }
    }

    /**
     * The scope is cancelled before super.onDestroy, so no coroutine outlives the service.
     */
    override fun onDestroy() {
        // Обеспечиваем, что все корутины будут отменены, когда сервис
        // уничтожается, чтобы избежать утечек ресурсов.
        serviceScope.cancel()
        super.onDestroy()
    }
}
