package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.api.fake

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.api.MarkingCheckApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.api.response.CheckMarkNotification
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.api.response.MarkingItemResponse

/**
 * [MarkingCheckApi] that never touches the network.
 *
 * Returns a predefined [MarkingItemResponse] per data matrix. Unknown matrices fall back to the
 * full-price fixture, so arbitrary scans always resolve to something deterministic. A small
 * artificial delay mimics network latency.
 */
class FakeMarkingCheckApiImpl : MarkingCheckApi {

    /**
     * One lock guards both overrides and failNext, so a read never sees a half-applied change.
     */
    private val stateMutex = Mutex()

    /** Overrides registered via [replaceResponse]. Keyed by data matrix. */
    private val overrides = mutableMapOf<String, MarkingItemResponse>()

    /** Pending failure registered via [failNextRead]; consumed on the next [checkMarkItem]. */
    private var failNext: Throwable? = null

    override suspend fun checkMarkItem(dataMatrix: String): MarkingItemResponse {
        // The delay runs before taking the lock, so concurrent calls wait in parallel instead of
        // queueing 400 ms each. A failure registered during the delay still applies to this call.
        delay(FAKE_DELAY_MS)
        return stateMutex.withLock {
            // The pending failure is cleared before it is thrown, so exactly one call fails and
            // later calls resolve normally.
            failNext?.also {
                failNext = null
                throw it
            }
            // Lookup order is override, then fixture, then the full-price default. A matrix with
            // no entry never yields null.
            overrides[dataMatrix] ?: FIXTURES[dataMatrix] ?: FAKE_DEFAULT
        }
    }

    /** Registers [response] for a specific [dataMatrix], overriding the fixture mapping. */
    suspend fun replaceResponse(dataMatrix: String, response: MarkingItemResponse) {
        // Overrides are never removed. A later call for the same matrix replaces the earlier
        // response.
        stateMutex.withLock { overrides[dataMatrix] = response }
    }

    /** Makes the next [checkMarkItem] call fail with [cause]. */
    suspend fun failNextRead(cause: Throwable) = stateMutex.withLock {
        // Only one failure can be pending. A second call before the next read replaces the earlier
        // cause.
        failNext = cause
    }

    private companion object {
        const val FAKE_DELAY_MS = 400L

        // Shared product fields — every fixture is the same SKU, just a different scan outcome.
        const val SHARED_ARTICLE = "10001"
        const val SHARED_EAN = "4600000000001"
        const val SHARED_ITEM_NAME = "Молоко"
        const val SHARED_SHELF_LIFE = "2026-12-31T23:59:59"
        const val SHARED_MANUFACTURE = "2026-09-01T00:00:00"
        const val SHARED_PRICE = 99f

        /** The nine fixture matrices, one per outcome — all one SKU (see the shared constants). */
        val FIXTURES = mapOf(
            "dm-sold" to fixture("Товар ранее продан", type = "danger", promo = "NO_INFO"),
            "dm-written-off" to fixture("Товар ранее списан", type = "danger", promo = "NO_INFO"),
            "dm-forbidden" to fixture("Продажа запрещена", type = "danger", promo = "NO_INFO"),
            "dm-expired" to fixture(
                "Срок годности истек. Товар подлежит списанию",
                type = "danger",
                promo = "OVERDUE"
            ),
            "dm-full-price" to fixture("Товар без скидки", type = "ok", promo = "FULL_PRICE"),
            "dm-discount" to fixture(
                "Товар с уценкой.",
                type = "warning",
                promo = "DISCOUNT",
                discountAmount = 15f
            ),
            "dm-discount-sticker" to fixture(
                "Скидка 15%. Наклейте на этот товар стикер",
                type = "warning",
                promo = "DISCOUNT",
                discountAmount = 15f
            ),
            "dm-risk" to fixture("Товар в зоне риска. Необходимо продукцию выложить вперед", type = "warning", promo = "NO_INFO"),
            "dm-risk-markdown" to fixture(
                "Товар в зоне риска. Необходимо продукцию выложить вперед. Рекомендована уценка Маркдаун",
                type = "warning",
                promo = "MARKDOWN_RECOMMENED"
            )
        )

        /**
         * This must stay below FIXTURES, because companion properties initialize in order.
         * getValue throws if the "dm-full-price" key is ever renamed.
         */
        val FAKE_DEFAULT = FIXTURES.getValue("dm-full-price")

        /**
         * Builds a response for the shared product; fixtures differ only in the notification,
         * promo code and discount.
         */
        fun fixture(
            header: String,
            type: String,
            promo: String,
            discountAmount: Float = 0f
        ) = MarkingItemResponse(
            article = SHARED_ARTICLE,
            ean = SHARED_EAN,
            itemName = SHARED_ITEM_NAME,
            shelfLifeDateTime = SHARED_SHELF_LIFE,
            manufactureDateTime = SHARED_MANUFACTURE,
            promo = promo,
            discountAmount = discountAmount,
            priceAmount = SHARED_PRICE,
            null,
            notification = CheckMarkNotification(
                type = type,
                header = header,
                text = null
            )
        )
    }
}
