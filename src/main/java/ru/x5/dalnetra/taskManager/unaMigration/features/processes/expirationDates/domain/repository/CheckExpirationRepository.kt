/*
 * Declares suspending lookups of merchant ids: one takes no input, and the other narrows the
 * result by a code string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.MerchantId

@Deprecated("")
interface CheckExpirationRepository {
    suspend fun getMerchantIds(): List<MerchantId>
    suspend fun getMerchantIdsUI3(code: String): List<MerchantId>
}
