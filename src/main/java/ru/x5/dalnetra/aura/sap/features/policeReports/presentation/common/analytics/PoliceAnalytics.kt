/*
 * Wraps another Analytics and forwards every call to it. Only sendEvent changes anything: when a
 * store name can be found, it adds store, role and date-time attributes to the event. The store
 * name is read from storeInfoStorage on first need and cached once it is non-null. The user role
 * is read once, when the object is built, so later changes to the user flow do not reach events.
 * Errors, messages and the user id pass through unchanged.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics

import java.util.concurrent.atomic.AtomicReference

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

private const val ATTRIBUTE_STORE_NAME = "store_name"
private const val ATTRIBUTE_ROLE = "role"
private const val ATTRIBUTE_DATE_TIME = "date_time"

class PoliceAnalytics(
    private val analytics: Analytics,
    private val storeInfoStorage: StoreInfoStorage,
    userInfoFlowStorage: UserInfoFlowStorage,
) : Analytics {

    /**
     * Null means the store is not loaded yet or storage had none, so the next event tries again.
     */
    private val storeName = AtomicReference<String?>(null)
    /**
     * Empty string when the flow holds no user or role.
     */
    private val userRole = userInfoFlowStorage.flow.value?.role?.name.orEmpty()
    /**
     * A getter, so each event gets the time at which it is sent.
     */
    private val dateTime get() = LocalDateTime.now().toString()

    override fun sendEvent(event: AnalyticsEvent) {
        val store = loadStore()
        // Without a store, the event goes out untouched, with no role or date_time either.
        if (store == null) {
            analytics.sendEvent(event)
        } else {
            val storeAttribute = mapOf(ATTRIBUTE_STORE_NAME to store)
            val userRoleAttribute = mapOf(ATTRIBUTE_ROLE to userRole)
            val dateTimeAttribute = mapOf(ATTRIBUTE_DATE_TIME to dateTime)
            // A store_name the event already has is kept, but role and date_time replace
            // same-named keys. For example, {store_name: A} with store B becomes {store_name: A,
            // role, date_time}.
            val newAttributes = (event.attributes ?: storeAttribute)
                .let {
                    if (!it.containsKey(ATTRIBUTE_STORE_NAME)) {
                        it + storeAttribute
                    } else {
                        it
                    }
                }
                .let { it + userRoleAttribute }
                .let { it + dateTimeAttribute }
            val evenWithStore = event.withAttributes(newAttributes)
            analytics.sendEvent(evenWithStore)
        }
    }

    private fun loadStore(): String? {
        val currentStore = storeName.get()
        if (currentStore != null) return currentStore
        // Blocks the calling thread until storage answers. compareAndSet keeps the first name if
        // another thread cached one meanwhile.
        runBlocking {
            storeInfoStorage.get()?.let {
                storeName.compareAndSet(null, it.name)
            }
        }
        return storeName.get()
    }

    override fun sendError(groupId: String, message: String, throwable: Throwable?) {
        analytics.sendError(groupId, message, throwable)
    }

    @Deprecated("Этот метод будет удалён в будущем, используйте sendEvent для отправки событий")
    override fun sendMessage(message: String) {
        analytics.sendMessage(message)
    }

    override fun setUserId(id: String) {
        analytics.setUserId(id)
    }
}
