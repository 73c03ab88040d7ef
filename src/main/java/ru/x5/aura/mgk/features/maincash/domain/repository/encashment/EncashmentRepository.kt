/*
 * Suspending contract for encashment records. It covers creating one with a locked flag, and
 * reading one by id or as the active list for the current device. It also covers updating
 * denominations, bag number and lock state, and closing, which yields RKO balances rather than an
 * Encashment. Separate calls expose the current balance and an auto-refund receipt task lookup by
 * Int id.
 */
package ru.x5.aura.mgk.features.maincash.domain.repository.encashment

import ru.x5.aura.mgk.features.maincash.domain.model.encashment.AutoRefundReceiptTask
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.Encashment
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentDenomination
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentRkoBalance

interface EncashmentRepository {
    suspend fun getEncashmentById(encashmentId: String): Encashment
    suspend fun createEncashment(locked: Boolean): Encashment
    suspend fun updateEncashment(
        encashmentId: String,
        denominations: List<EncashmentDenomination>,
        bagNumber: String,
        locked: Boolean,
    ): Encashment

    suspend fun closeEncashment(
        encashmentId: String,
        needPrintBill: Boolean,
    ): List<EncashmentRkoBalance>

    suspend fun getActiveEncashmentsForCurrentDevice(): List<Encashment>
    suspend fun getActualBalanceInPenny(): Long
    suspend fun getAutoRefundReceiptTaskInfo(taskId: Int): AutoRefundReceiptTask
}
