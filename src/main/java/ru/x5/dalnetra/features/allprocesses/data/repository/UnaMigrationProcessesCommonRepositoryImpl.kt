/*
 * Builds the lists of processes shown to the user from the processes API, keeping only those the
 * current user may open. Each API response item passes through UnaMigrationProcessResponseMapper
 * and then through isProcessAvailable. That check reads the permission strings from
 * UserInfoStorage, matches them against the permission tied to each process type, and for one type
 * also asks FeatureFlags. getAvailableProcesses builds on getAllProcesses, while fetchAll and
 * updateFavoriteOrder filter their own API results directly. The class keeps no mutable state of
 * its own, so every permission check reads storage again.
 */
package ru.x5.dalnetra.features.allprocesses.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.aura.dalnetra.common.utils.unaMigration.permissions.UnaMigrationMainUserPermissionType
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.features.allprocesses.data.api.UnaMigrationProcessesApi
import ru.x5.dalnetra.features.allprocesses.data.api.request.UnaMigrationFavoriteProcessOrderRequest
import ru.x5.dalnetra.features.allprocesses.data.mapper.UnaMigrationProcessResponseMapper
import ru.x5.dalnetra.features.allprocesses.domain.UnaMigrationProcessType
import ru.x5.dalnetra.features.allprocesses.domain.model.AllProcessesAuraFeatures
import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess
import ru.x5.dalnetra.features.allprocesses.domain.repository.UnaMigrationProcessesCommonRepository

/**
 * The api supplies the raw process data, userInfoStorage supplies the permissions used for
 * filtering, and featureFlags is consulted only for the MARKING_CHECK type.
 */
class UnaMigrationProcessesCommonRepositoryImpl(
    private val api: UnaMigrationProcessesApi,
    private val userInfoStorage: UserInfoStorage,
    private val featureFlags: FeatureFlags,
) : UnaMigrationProcessesCommonRepository {

    /**
     * Returns every mapped process with no permission filtering. It always passes false to
     * api.fetchAll and runs the request and the mapping on the IO dispatcher.
     */
    override suspend fun getAllProcesses(): List<UnaMigrationProcess> = withContext(Dispatchers.IO) {
        api.fetchAll(false)
            .map { UnaMigrationProcessResponseMapper(it) }
    }

    override suspend fun getAvailableProcesses(): List<UnaMigrationProcess> =
        withContext(Dispatchers.IO) {
            // getAllProcesses already switches to IO itself, so this outer withContext only moves
            // the filtering there as well. Each process is kept only when isProcessAvailable
            // accepts its type.
            getAllProcesses().filter { isProcessAvailable(it.type) }
        }

    /**
     * Unlike the two methods above, this one does not switch dispatcher, so it runs in the
     * caller's coroutine context. It passes primaryOnly straight through and applies the same
     * permission filter.
     */
    override suspend fun fetchAll(primaryOnly: Boolean): List<UnaMigrationProcess> =
        api.fetchAll(primaryOnly)
            .map { UnaMigrationProcessResponseMapper(it) }
            .filter { isProcessAvailable(it.type) }

    override suspend fun updateFavoriteOrder(orders: Map<Int, Int>): List<UnaMigrationProcess> {
        // Each map entry becomes one request, with the key as the first argument and the value as
        // the second. Because map keys are unique, no key is sent twice. For example, mapOf(3 to
        // 1, 7 to 2) becomes requests (3, 1) and (7, 2). An empty map sends an empty list.
        val newRequests = orders.map { (type, order) ->
            UnaMigrationFavoriteProcessOrderRequest(type, order)
        }
        // The list the server returns is mapped and filtered like the other lists, so the result
        // can hold fewer processes than the server sent back.
        return api.updateFavoriteOrder(newRequests)
            .map { UnaMigrationProcessResponseMapper(it) }
            .filter { isProcessAvailable(it.type) }
    }

    private suspend fun getPermissions(): List<String>? {
        // Returns null both when storage holds no user info and when that user info has null
        // permissions.
        return userInfoStorage.get()?.permissions
    }

    private suspend fun hasPermission(permission: String): Boolean {
        // Comparing with true turns a null permission list into false, so with no stored user
        // every permission-gated process is treated as unavailable.
        return getPermissions()?.contains(permission) == true
    }

    /**
     * Maps each process type to the rule that decides its visibility. A null type, and any type
     * not listed below, falls through to the else branch and yields false. Every listed branch
     * calls hasPermission, which re-reads user info from storage. Filtering N processes of listed
     * types therefore reads storage N times.
     */
    private suspend fun isProcessAvailable(type: UnaMigrationProcessType?): Boolean {
        return when (type) {
            // Each branch checks whether the stored permission list contains the exact string held
            // in one permission enum entry's value.
            UnaMigrationProcessType.QUALITY_HOUR -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_QUALITY_HOUR.value)
            }

            UnaMigrationProcessType.MARKDOWN -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_MARKDOWN.value)
            }

            // WRITE_OFF_MRM and WRITE_OFF are gated by different permissions, so a user may see
            // either one without the other.
            UnaMigrationProcessType.WRITE_OFF_MRM -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_WRITE_OFF.value)
            }

            UnaMigrationProcessType.WRITE_OFF -> {
                hasPermission(UnaMigrationMainUserPermissionType.AURA_PROCESS_WRITE_OFF_VIEW.value)
            }

            UnaMigrationProcessType.OS_WRITE_OFF -> {
                hasPermission(UnaMigrationMainUserPermissionType.AURA_PROCESS_OS_WRITEOFF.value)
            }

            UnaMigrationProcessType.APPEALS_TO_GOVERNMENT -> {
                hasPermission(UnaMigrationMainUserPermissionType.AURA_PROCESS_APPEALS_TO_GOVERNMENT.value)
            }

            UnaMigrationProcessType.POST_PRODUCTS -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_PLACING.value)
            }

            UnaMigrationProcessType.MARKDOWN_INDIGO -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_MARKDOWN_INDIGO.value)
            }

            UnaMigrationProcessType.INVENTORY -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_INVENTORY.value)
            }

            UnaMigrationProcessType.ACTS_DISAGREEMENT -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_ACTS_DISAGREEMENT.value)
            }

            UnaMigrationProcessType.SEAL_CONTROL -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_SEAL_CONTROL.value)
            }

            UnaMigrationProcessType.ACCEPTANCE -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_PALLET_ACCEPTANCE.value)
            }

            UnaMigrationProcessType.GK_ACCEPTANCE -> {
                hasPermission(UnaMigrationMainUserPermissionType.AURA_PROCESS_GK_ACCEPTANCE.value)
            }

            UnaMigrationProcessType.GK_ACTS_DISAGREEMENT -> {
                hasPermission(UnaMigrationMainUserPermissionType.AURA_PROCESS_GK_ACTS_DISAGREEMENT.value)
            }

            UnaMigrationProcessType.GK_MARKDOWN -> {
                hasPermission(UnaMigrationMainUserPermissionType.AURA_PROCESS_GK_MARKDOWN.value)
            }

            UnaMigrationProcessType.GK_PRINT_LABEL_AUTO_DISCOUNT -> {
                hasPermission(UnaMigrationMainUserPermissionType.AURA_PROCESS_GK_PRINT_LABEL_AUTO_DISCOUNT.value)
            }

            UnaMigrationProcessType.GK_REQUEST_MARK -> {
                hasPermission(UnaMigrationMainUserPermissionType.AURA_PROCESS_GK_REQUEST_MARK.value)
            }

            UnaMigrationProcessType.MANUFACTURE -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_MANUFACTURE.value)
            }

            UnaMigrationProcessType.FIVE_POST -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_5POST.value)
            }

            UnaMigrationProcessType.PALLET_SORTING_RC -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_PALLET_SORTING.value)
            }

            UnaMigrationProcessType.POST_RC -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_PLACING_RC.value)
            }

            UnaMigrationProcessType.MANAGE_RC -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_MANAGE_RC.value)
            }

            UnaMigrationProcessType.INNER_MARKING -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_INNER_MARKING.value)
            }

            UnaMigrationProcessType.RETURN_AND_RELOCATION -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_SHIPMENT.value)
            }

            UnaMigrationProcessType.GK_RETURN_AND_RELOCATION -> {
                hasPermission(UnaMigrationMainUserPermissionType.AURA_PROCESS_GK_RETURN_AND_RELOCATION.value)
            }

            UnaMigrationProcessType.MAIN_CASH_BOX -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_CASH.value)
            }

            UnaMigrationProcessType.GK_MAIN_CASH_BOX -> {
                hasPermission(UnaMigrationMainUserPermissionType.GK_MAIN_CASH.value)
            }

            UnaMigrationProcessType.GK_ITEM_STORAGES -> {
                hasPermission(UnaMigrationMainUserPermissionType.GK_ITEM_STORAGES.value)
            }

            UnaMigrationProcessType.PRICE_TAGS_VERIFICATION -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_SCANNER_PRICE_TAG_CHECK.value)
            }

            UnaMigrationProcessType.EXPIRATION_DATES_CALCULATOR -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_SCANNER_EXPIRATION_CALCULATOR.value)
            }

            UnaMigrationProcessType.PROMO_LIST -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_CALENDAR.value)
            }

            UnaMigrationProcessType.SHOP_EQUIPMENT_REGISTRY -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_DTO.value)
            }

            UnaMigrationProcessType.PLANOGRAM_LIST -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_PLANOGRAM.value)
            }

            UnaMigrationProcessType.PERSONAL_SALES -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_PERSONAL_SALES.value)
            }

            UnaMigrationProcessType.BASKET_PRODUCTS -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_BASKET_PRODUCTS.value)
            }

            UnaMigrationProcessType.CHECK_EXPIRATION_DATES -> {
                hasPermission(UnaMigrationMainUserPermissionType.MAIN_ITEMS_CHECK_EXPIRATION_DATES_PD.value)
            }

            UnaMigrationProcessType.ORDERING_SUPPLIES -> {
                // This branch uses a literal string instead of an enum value, so it must match a
                // stored permission character for character.
                hasPermission("AURA_PROCESS_ORDERING_SUPPLIES")
            }

            UnaMigrationProcessType.ORDERING_CAPEX -> {
                // This is also a literal permission string, matched exactly against the stored
                // list.
                hasPermission("AURA_PROCESS_CAPEX")
            }

            // This type needs the permission and the MarkingCheck flag together. The &&
            // short-circuits, so the flag is read, with false as its second argument, only when
            // the user holds the permission.
            UnaMigrationProcessType.MARKING_CHECK -> {
                hasPermission(UnaMigrationMainUserPermissionType.AURA_PROCESS_CHECKING_LABELING.value) &&
                        featureFlags.isEnabled(AllProcessesAuraFeatures.MarkingCheck, false)
            }

            else -> false
        }
    }
}
