/*
 * Wraps another Analytics and forwards every call to it. Before forwarding an event, it adds three
 * attributes: the user's store name, the current date-time string and the user role. Messages,
 * errors and the user id pass through untouched. The role is read once, at construction. The store
 * name is read from storage while blocking the caller, then cached in an atomic reference once a
 * non-null name is found.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.analytics

import java.util.concurrent.atomic.AtomicReference
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

private const val ATTRIBUTE_DATE_TIME = "date_time"

private const val ATTRIBUTE_ROLE = "role"

private const val ATTRIBUTE_STORE_NAME = "store_name"

class WriteOffAnalytics(
    private val analytics: Analytics,
    private val storeInfoStorage: StoreInfoStorage,
    userInfoFlowStorage: UserInfoFlowStorage
): Analytics {

    /**
     * Название магазина пользователя
     */
    private val storeName = AtomicReference<String?>(null)

    /**
     * Текущая роль пользователя
     */
    private val userRole = userInfoFlowStorage.flow.value?.role?.name ?: ""

    /**
     * This is a getter, so each event is stamped with the time it is sent, not the time the object
     * was built.
     */
    private val dateTime get() = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss
        .format(LocalDateTime.now())

    @Deprecated("Этот метод будет удалён в будущем, используйте sendEvent для отправки событий")
    override fun sendMessage(message: String) {
        analytics.sendMessage(message)
    }

    override fun sendEvent(event: AnalyticsEvent) {
        val attributes = mutableMapOf<String, Any>()
        // The store name is left out when storage has no store. Date-time and role are always set,
        // and the role may be empty.
        loadStore()?.let { attributes[ATTRIBUTE_STORE_NAME] = it }
        attributes[ATTRIBUTE_DATE_TIME] = dateTime
        attributes[ATTRIBUTE_ROLE] = userRole

        // The added attributes come on the right of the map sum, so they replace any event
        // attributes with the same keys.
        analytics.sendEvent(
            event.withAttributes(
                attributes = event.attributes.orEmpty() + attributes
            )
        )
    }

    /**
     * Отправить ошибку в аналитику. Например, ошибку бекенда или приложения
     */
    override fun sendError(groupId: String, message: String, throwable: Throwable?) {
        analytics.sendError(groupId, message, throwable)
    }

    /**
     * Установить идентификатор текущего пользователя
     */
    override fun setUserId(id: String) {
        analytics.setUserId(id)
    }

    private fun loadStore(): String? {
        // If two threads load at once, compareAndSet keeps the first cached name. The final get
        // returns that name, or null if storage had no store.
        return storeName.get() ?: runBlocking {
            storeInfoStorage.get()
                ?.let { store ->
                    storeName.compareAndSet(null, store.name)
                }
        }.let { storeName.get() }
    }
}
