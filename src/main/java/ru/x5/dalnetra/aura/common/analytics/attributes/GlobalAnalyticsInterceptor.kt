package ru.x5.dalnetra.aura.common.analytics.attributes

import co.touchlab.kermit.Logger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.session.AppSession
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launchIn
import ru.x5.dalnetra.platform.core.utils.coroutines.lazilyExclusive

/**
 * Keys the interceptor fills in itself. DebugInspections rejects events that set any of them. The
 * keys are compile-time constants, so declaring them below this set is fine.
 */
internal val GLOBAL_ATTRIBUTE_KEYS = setOf(
    KEY_PROFILE_ID,
    KEY_PROFILE_POSITION,
    KEY_COMMERCIAL_NETWORK_NAME,
    KEY_TSD,
    KEY_SESSION_ID,
)

private const val KEY_PROFILE_ID = "uid"
private const val KEY_PROFILE_POSITION = "position"
private const val KEY_COMMERCIAL_NETWORK_NAME = "cn"
private const val KEY_TSD = "tsd"
private const val KEY_SESSION_ID = "session.id"

/**
 * Интерцептор событий аналитики, добавляет ко всем отправляемым событиям информацию:
 * - из [UserInfoFlowStorage]: [KEY_PROFILE_ID], [KEY_COMMERCIAL_NETWORK_NAME], [KEY_PROFILE_POSITION]
 * - из [AuraDevice]: [KEY_TSD]
 *
 * @param inspections Проверки событий перед отправкой, например на выполнение условий использования
 * конкретных ключей атрибутов.
 * @param userStorage Для получения данных о профиле пользователя
 * @param device Для получения данных об устройстве
 * @param dispatcher Диспатчер для загрузки глобальных атрибутов
 */
class GlobalAnalyticsInterceptor(
    private val inspections: Inspections,
    private val userStorage: UserInfoFlowStorage,
    private val device: AuraDevice,
    private val session: AppSession,
    dispatcher: CoroutineDispatcher,
) {
    private val logger = Logger.withTag("GlobalAnalyticsInterceptor")
    /**
     * Stays null until the first non-null UserInfo is collected, so events sent before then carry
     * no profile attributes.
     */
    private val globalAttributes: AtomicReference<Map<String, Any?>?> = AtomicReference(null)
    /**
     * SupervisorJob keeps a failed collector from cancelling the scope, and the handler logs the
     * failure instead of letting it propagate.
     */
    private val coroutineScope = CoroutineScope(
        SupervisorJob() + dispatcher +
                object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        logger.e("Error collecting UserInfoFlowStorage", exception)
                    }
                })

    private val updateAttributesJob: JobReference<Job> = jobReference()

    fun intercept(event: AnalyticsEvent): AnalyticsEvent {
        // Returns the cached map without waiting, so events sent before collection delivers get no
        // global attributes.
        val globalAttributes = loadGlobalAttributes()
        val eventAttributes = event.attributes
        // May throw IllegalArgumentException, and then no event is returned.
        inspections.checkAttributeKeys(event)
        val sessionId = session.id.takeIf { it != null }?.let { mapOf(KEY_SESSION_ID to it) }
        // Later maps win on equal keys: global values override the event's, and the session id
        // overrides both. For example, event {uid=1} with global {uid=2} yields uid=2.
        val newAttributes = (eventAttributes.combinedWith(globalAttributes))
            .combinedWith(sessionId)

        // Attributes without a value (a user without a position, say) are left out.
        return event.withAttributes(newAttributes?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap())
    }

    /**
     * If either side is null or empty, the other is returned as is, possibly the same instance. If
     * both are null, the result is null.
     */
    private fun Map<String, Any?>?.combinedWith(anotherAttributes: Map<String, Any?>?): Map<String, Any?>? {
        if (this == null || this.isEmpty()) return anotherAttributes
        if (anotherAttributes == null || anotherAttributes.isEmpty()) return this
        return buildMap(this.size + anotherAttributes.size) {
            putAll(this@combinedWith)
            putAll(anotherAttributes)
        }
    }

    private fun loadGlobalAttributes(): Map<String, Any?>? {
        // Runs on every intercept call. lazilyExclusive with updateAttributesJob decides whether a
        // new collector is launched.
        userStorage.flow.filterNotNull().onEach {
            val newAttributes = buildAttributesMap(it)
            // The whole map is replaced at once, so intercept reads either the old or the new
            // attributes, never a mix.
            globalAttributes.getAndSet(newAttributes)
            logger.d("Global analytic attributes were loaded from storages and set to $newAttributes")
        }.launchIn(
            scope = coroutineScope,
            rule = lazilyExclusive(job = updateAttributesJob)
        )
        return globalAttributes.get()
    }

    private fun buildAttributesMap(userInfo: UserInfo): Map<String, Any?> {
        return mapOf(
            KEY_PROFILE_ID to userInfo.id,
            KEY_PROFILE_POSITION to userInfo.position,
            KEY_COMMERCIAL_NETWORK_NAME to userInfo.commercialNetwork,
            KEY_TSD to device.isTerminalDevice(),
        )
    }

    /**
     * Проверка событий аналитики перед их отправкой.
     */
    fun interface Inspections {
        /**
         * Проверку можно использовать, например, для выполнения требований о том, чтобы отправляемое событие
         * не использовало некоторые ключи атрибутов.
         *
         * @param event Событие, для которого выполняем проверку
         * @throws IllegalArgumentException Если не выполняются требования к аттрибутам.
         */
        fun checkAttributeKeys(event: AnalyticsEvent)
    }

    /**
     * Проверки, которые не проверяют ничего.
     */
    object NoOpInspections : Inspections {
        override fun checkAttributeKeys(event: AnalyticsEvent) {
            // do nothing
        }
    }

    /**
     * Проверки, предназначенные для дебаг режима.
     * В случае несоблюдения требований к аттрибутам бросает исключение, о каких ключах идёт речь.
     */
    object DebugInspections : Inspections {
        override fun checkAttributeKeys(event: AnalyticsEvent) {
            // Null or empty attributes pass. Entries print as key=value, so {uid=5, x=1} lists
            // only 'uid=5' in the message.
            event.attributes?.takeIf { it.isNotEmpty() }?.let { attributes ->
                if (GLOBAL_ATTRIBUTE_KEYS.any { it in attributes.keys }) {
                    val message =
                        attributes.asSequence().filter { it.key in GLOBAL_ATTRIBUTE_KEYS }.joinToString(
                            prefix = "Event $event contains attributes with same keys as global attributes (",
                            postfix = "), which is forbidden.",
                            transform = { "'$it'" })
                    throw IllegalArgumentException(message)
                }
            }
        }
    }
}
