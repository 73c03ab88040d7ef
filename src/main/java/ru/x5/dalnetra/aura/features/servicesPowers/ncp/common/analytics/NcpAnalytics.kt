/*
 * Wraps another Analytics so that events carry the store's SAP code under the "store" attribute
 * once that code is known. Errors, messages and user ids pass straight through to the wrapped
 * Analytics. The code is read from StoreInfoStorage, blocking the calling thread, and kept in an
 * atomic reference. Until the storage returns store info, events go out unchanged and each send
 * tries the lookup again.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics

import java.util.concurrent.atomic.AtomicReference

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

private const val ATTRIBUTE_STORE = "store"

/**
 * Analytics для НЦП с добавлением информации о магазине.
 *
 */
class NcpAnalytics(
    private val analytics: Analytics,
    private val storeInfoStorage: StoreInfoStorage,
) : Analytics {

    /**
     * SAP код магазина или null, если магазин еще не был проверен.
     */
    private val storeSap = AtomicReference<String?>(null)

    override fun sendEvent(event: AnalyticsEvent) {
        val store = loadStore()
        if (store == null) {
            analytics.sendEvent(event)
        } else {
            val defaultStoreAttribute = mapOf(ATTRIBUTE_STORE to store)
            // With no attributes, the store map alone is used, and an existing "store" value is
            // kept, so {screen=A} becomes {screen=A, store=S}.
            val attributes = (event.attributes ?: defaultStoreAttribute).let {
                if (it.containsKey(ATTRIBUTE_STORE)) it
                else it + defaultStoreAttribute
            }
            analytics.sendEvent(event.withAttributes(attributes))
        }
    }

    /**
     * Пытаемся быстро получить информацию о магазине.
     */
    private fun loadStore(): String? {
        // Once cached, the code is returned without blocking.
        storeSap.get()?.let { return it }

        // Blocks the caller until storage answers; null info caches nothing, so the next call
        // retries.
        runBlocking {
            val storeInfo = storeInfoStorage.get()
            // compareAndSet keeps whichever code was stored first when callers race.
            storeInfo?.let { storeSap.compareAndSet(null, it.sapCode) }
        }

        return storeSap.get()
    }

    override fun sendError(
        groupId: String,
        message: String,
        throwable: Throwable?
    ) {
        analytics.sendError(groupId, message, throwable)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Этот метод будет удалён в будущем, используйте sendEvent для отправки событий")
    override fun sendMessage(message: String) {
        analytics.sendMessage(message)
    }

    override fun setUserId(id: String) {
        analytics.setUserId(id)
    }
}
