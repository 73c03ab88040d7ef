/*
 * Connects Firebase Cloud Messaging to the UCP SDK: the SDK is built from UcpSdkConfig and started
 * on construction, the push identity follows the user through login and logout, and new FCM tokens
 * are forwarded. Each incoming message is turned into NotificationData, shown through
 * NotificationDispatcher and then reported as DELIVERED. A tap arrives as an Intent whose
 * "DATA_EXTRAS" bundle drives the READ report and the deeplink navigation, and a dismissal reports
 * CLOSED. The message id is always read from "__ucp_message_id__" first, then "external_id".
 */
package ru.x5.dalnetra.aura.common.push

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import co.touchlab.kermit.Logger
import com.zaltatec.studio.sdk.UCPSdkApi
import com.zaltatec.studio.sdk.UCPSdkApiImpl
import com.zaltatec.studio.sdk.token.FcmTokenProvider
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkNavigation
import kotlin.random.Random

class AndroidPushManager(
    private val context: Context,
    private val config: UcpSdkConfig,
    private val notificationDispatcher: NotificationDispatcher
) : PushManager, KoinComponent {
    
    /**
     * Resolved from Koin on first access, which happens only in onIncomingIntent, so the binding
     * must exist by the time a notification is tapped.
     */
    private val deeplinkNavigation: DeeplinkNavigation by inject()
    
    private val logger = Logger.withTag("Push.Manager")

    /**
     * The builder runs on first access, which init forces. If it throws, Kotlin's lazy caches
     * nothing and the next access to sdk runs the builder again.
     */
    private val sdk: UCPSdkApi by lazy {
        // Only the last four characters of the API key reach the log.
        logger.d { "Инициализация UCP SDK: apiKey=***${config.apiKey.takeLast(4)}, ucpEnvironment=${if (config.useTestHost) "test" else "prod"}, sdkLoggingEnabled=${config.isLoggingEnabled}" }
        UCPSdkApiImpl.newBuilder(context)
            .setTokenProvider(
                FcmTokenProvider()
            )
            .setApiKey(config.apiKey)
            .setEnableLogging(config.isLoggingEnabled)
            .setUseTestHost(config.useTestHost)
            // Retry-параметры
            .setDaysTokenTransferRetries(config.daysTokenTransferRetries)
            .setMinDelay(config.minDelay)
            .setMaxDelay(config.maxDelay)
            .setFactor(config.factor)
            .setMinJitter(config.minJitter)
            .setMaxJitter(config.maxJitter)
            .setMinDelay406(config.minDelay406)
            .setMaxDelay406(config.maxDelay406)
            .setMinJitter406(config.minJitter406)
            .setMaxJitter406(config.maxJitter406)
            .setMaxRetry406(config.maxRetry406)
            .build()
    }
    
    init {
        logger.d { "Запуск AndroidPushManager" }
        
        // 1. Сначала запускаем мост (если нужно)
        // Убедитесь, что isLoggingEnabled = true, чтобы видеть логи SDK
        if (config.isLoggingEnabled) {
            UcpSdkLogBridge(context).start()
        }
        
        // 2. Инициализация SDK
        try {
            // This is the first access to sdk, so failures from both building and init are caught
            // here and logged. The manager is still constructed in that case.
            sdk.init()
            logger.d { "UCP SDK успешно стартовал" }
        } catch (e: Exception) {
            logger.e(e) { "Ошибка при старте UCP SDK" }
        }
    }
    
    /**
     * Вызывается при успешной авторизации пользователя в приложении
     */
    override fun onLogin(customId: String) {
        // The order matters: old requests are dropped and the new CustomId is set before
        // sendTokenAndContacts, so the send goes out under the new id.
        logger.d { "Авторизация: Устанавливаем новый CustomId: $customId" }
        
        // Удаляем старые запросы
        sdk.deleteRequest()
        
        // Устанавливаем ID
        sdk.setCustomId(customId)
        
        // Принудительно отправляем текущий токен и контакты под новым ID
        logger.d { "Регистрация токена и контактов в UCP (trigger=1, customId=$customId)" }
        sdk.sendTokenAndContacts(1)
    }

    /**
     * Вызывается при выходе пользователя из приложения
     */
    override fun onLogout() {
        logger.d {
            "Выполняем Logout: удаляем токен и запросы"
        }
        // Pending requests are removed before the token, mirroring the cleanup step of onLogin.
        sdk.deleteRequest()
        sdk.deleteToken()
    }
    
    /**
     * Передаёт новый FCM токен в UCP
     */
    fun onNewToken(token: String) {
        logger.d {
            "Зарегистрирован новый FCM токен (…${token.takeLast(6)}), отправка в UCP"
        }
        // The token is stored before sending so that sendTokenAndContacts picks up the new value.
        sdk.setToken(token)
        sdk.sendTokenAndContacts(1)
    }
    
    /**
     * Обрабатывает входящее сообщение FCM
     */
    suspend fun handleMessage(message: RemoteMessage) {
        logger.d {
            "Получено новое Push-уведомление от FCM"
        }
        
        // When neither key is present, externalId is null: the notification is still shown under a
        // random id, but no DELIVERED status is sent.
        val externalId = message.data["__ucp_message_id__"] ?: message.data["external_id"]
        val content = message.toDisplayContent()
        
        logger.d {
            "Пуш от FCM: " +
            "externalId=$externalId, " +
            "title='${content.title}', " +
            "deepLink=${content.deepLink}, " +
            "hasImage=${content.imageUrl != null}"
        }
        
        // 1. Показываем уведомление в системе
        notificationDispatcher.showNotification(content)
        
        // 2. Отправляем статус DELIVERED в UCP
        if (externalId != null) {
            logger.d {
                "Отправка статуса DELIVERED для пуша $externalId"
            }
            sdk.sendStatusPush("DELIVERED", externalId)
        }
    }
    
    /**
     * Обрабатывает Intent, открытый по клику на пуш
     */
    fun onIncomingIntent(intent: Intent) {
        // Проверяем, есть ли extras с данными пуша
        if (!intent.hasExtra("DATA_EXTRAS")) {
            // Intents without push extras, such as ordinary launches, return here with no status
            // report and no navigation.
            return
        }
        
        val pushBundle = extractPushBundle(intent)

        // An empty id is turned into null by ifEmpty, so no READ status is sent for it.
        val externalId = (pushBundle?.getString("__ucp_message_id__")
            ?: pushBundle?.getString("external_id"))
            ?.ifEmpty { null }

        if (externalId != null) {
            logger.d {
                "Отправка статуса READ для пуша $externalId"
            }
            sdk.sendStatusPush("READ", externalId)
            logger.d {
                "Статус READ отправлен для пуша: $externalId"
            }
        }
        
        // If the bundle is missing, a null url is passed on and navigation still runs.
        val request = resolvePushDeeplinkRequest(pushBundle?.getString("url"))
        
        logger.d {
            "Навигация по пушу: $request"
        }
        
        deeplinkNavigation.navigateToDeeplink(request)
    }
    
    /**
     * Вызывается при закрытии/смахивании уведомления
     */
    fun onNotificationDismissed(externalId: String?) {
        if (externalId != null) {
            logger.d {
                "Отправка статуса CLOSED для пуша $externalId"
            }
            // A null id, for example from a notification shown without an external id, sends
            // nothing.
            sdk.sendStatusPush("CLOSED", externalId)
        }
    }
    
    /**
     * Each field falls back in order and skips empty strings where takeIf is used. Example: data
     * title "" with notification title "Sale" gives "Sale". The body tries data "body", then
     * "message", then the notification body, then "". deepLink has no empty check, so a url of ""
     * is kept.
     */
    private fun RemoteMessage.toDisplayContent(): NotificationData {
        val externalId = data["__ucp_message_id__"] ?: data["external_id"]
        
        return NotificationData(
            id = externalId ?: Random.nextLong().toString(),
            title = data["title"]?.takeIf { it.isNotEmpty() }
                ?: notification?.title
                ?: "",
            body = data["body"]
                ?.takeIf { it.isNotEmpty() }
                ?: data["message"]?.takeIf { it.isNotEmpty() }
                ?: notification?.body
                ?: "",
            imageUrl = data["image_url"]
                ?.takeIf { it.isNotEmpty() }
                ?: notification?.imageUrl?.toString(),
            deepLink = data["url"]
                ?: data["deep_link"],
            externalId = externalId,
            payload = data
        )
    }
    
    private fun extractPushBundle(intent: Intent): Bundle? {
        // From API 33 the typed overload is used; older releases fall back to the deprecated
        // untyped call.
        val bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("DATA_EXTRAS", Bundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("DATA_EXTRAS")
        }
        
        if (bundle == null) {
            logger.d { "Bundle (DATA_EXTRAS) не найден в Intent" }
        }
        
        return bundle
    }
}
