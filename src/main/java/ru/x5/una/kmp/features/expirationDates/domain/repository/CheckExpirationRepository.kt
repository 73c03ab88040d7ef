/*
 * Supplies merchant ids through one suspending call, without paging or a flow.
 */
package ru.x5.una.kmp.features.expirationDates.domain.repository

import ru.x5.una.kmp.features.expirationDates.domain.model.MerchantId

interface CheckExpirationRepository {
    suspend fun getMerchantIds(): List<MerchantId>
}
