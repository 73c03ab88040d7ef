/*
 * Serves merchant identifiers from the API in two ways: one list is mapped directly on each call,
 * while a merchandise group tree is fetched once, trimmed and kept in memory. Lookups by code pick
 * a matching top-level group from that tree and turn its child groups into identifiers.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.api.CheckExpirationDatesApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.mapper.CheckExpirationMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.mapper.toMerchandiseGroup
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.mapper.toMerchantId
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.mapper.trimChildrenToSecondLevel
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.MerchandiseGroup
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.MerchantId
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.CheckExpirationRepository

class CheckExpirationDatesRepositoryImpl(
    private val api: CheckExpirationDatesApi
) : CheckExpirationRepository {
    // Cached merchandise group tree, loaded on first request
    private var merchantIdsUI3: List<MerchandiseGroup>? = null

    override suspend fun getMerchantIds(): List<MerchantId> {
        // Fetched fresh on every call; nothing is cached for this list.
        return CheckExpirationMapper(api.getMerchantIds())
    }

    override suspend fun getMerchantIdsUI3(code: String): List<MerchantId> {
        // Loads the tree only while the cache is null; if the fetch throws, the cache stays null
        // and the next call tries again.
        if (merchantIdsUI3 == null) getAllMerchantIdsUI3()
        // Matches top-level groups only; an unknown code, or a group without children,
        // yields an empty list.
        return merchantIdsUI3?.firstOrNull {
            it.id == code
        }?.childGroups?.map {
            it.toMerchantId()
        } ?: emptyList()
    }

    private suspend fun getAllMerchantIdsUI3() {
        // Each top-level group is converted and trimmed before the whole list is stored, replacing
        // the cached value.
        merchantIdsUI3 = api.getMerchantIdsUI3().map {
            it
                .toMerchandiseGroup()
                .trimChildrenToSecondLevel()
        }
    }
}
