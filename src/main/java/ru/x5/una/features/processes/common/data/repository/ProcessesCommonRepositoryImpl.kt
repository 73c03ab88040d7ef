/*
 * Builds the list of work processes shown to the user, either locally from every ProcessType
 * constant with a localized title or from the remote ProcessesApi, and in every path drops the
 * processes the user has no permission for. getAllProcesses creates the local list and
 * getAvailableProcesses filters it, while fetchAll and updateFavoriteOrder turn API responses into
 * Process objects with ProcessResponseMapper before the same filter. All filtering goes through
 * isProcessAvailable, which asks UserPermissionProvider again on each call, so each result
 * reflects the permissions held at that moment.
 */
package ru.x5.una.features.processes.common.data.repository

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.processes.common.data.R
import ru.x5.una.features.processes.common.data.api.ProcessesApi
import ru.x5.una.features.processes.common.data.api.request.FavoriteProcessOrderRequest
import ru.x5.una.features.processes.common.data.mapper.ProcessResponseMapper
import ru.x5.una.features.processes.common.domain.model.Process
import ru.x5.una.features.processes.common.domain.model.ProcessType
import ru.x5.una.features.processes.common.domain.repository.ProcessesCommonRepository
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.main.MainUserPermissionType

/**
 * Context is used only to resolve title strings; api serves the remote list and favorite ordering;
 * userPermissionProvider decides which processes survive each filter.
 */
internal class ProcessesCommonRepositoryImpl(
    private val context: Context,
    private val api: ProcessesApi,
    private val userPermissionProvider: UserPermissionProvider,
) : ProcessesCommonRepository {

    /**
     * Runs on the IO dispatcher and yields one Process per enum constant, with no permission
     * check. The id is the constant's position in ProcessType.entries, so inserting or reordering
     * constants shifts the ids of every constant after the change.
     */
    override suspend fun getAllProcesses(): List<Process> = withContext(Dispatchers.IO) {
        ProcessType.entries.mapIndexed { index, type ->
            val title = when (type) {
                ProcessType.QUALITY_HOUR -> context.getString(R.string.features_processes_common__quality_hour)
                ProcessType.MARKDOWN -> context.getString(R.string.features_processes_common__markdown)
                ProcessType.WRITE_OFF_MRM -> context.getString(R.string.features_processes_common__write_off_mrm)
                ProcessType.WRITE_OFF -> context.getString(R.string.features_processes_common__write_off)
                ProcessType.POST_PRODUCTS -> context.getString(R.string.features_processes_common__post_products)
                ProcessType.MARKDOWN_INDIGO -> context.getString(R.string.features_processes_common__markdown_indigo)
                ProcessType.INVENTORY -> context.getString(R.string.features_processes_common__inventory)
                ProcessType.ACTS_DISAGREEMENT -> context.getString(R.string.features_processes_common__acts_disagreement)
                ProcessType.SEAL_CONTROL -> context.getString(R.string.features_processes_common__seal_control)
                ProcessType.ACCEPTANCE -> context.getString(R.string.features_processes_common__acceptance)
                ProcessType.MANUFACTURE -> context.getString(R.string.features_processes_common__manufacture)
                ProcessType.FIVE_POST -> context.getString(R.string.features_processes_common__five_post)
                ProcessType.PALLET_SORTING_RC -> context.getString(R.string.features_processes_common__pallet_sorting)
                ProcessType.POST_RC -> context.getString(R.string.features_processes_common__post_rc)
                ProcessType.MANAGE_RC -> context.getString(R.string.features_processes_common__manage_rc)
                ProcessType.INNER_MARKING -> context.getString(R.string.features_processes_common__inner_marking)
                ProcessType.RETURN_AND_RELOCATION -> context.getString(R.string.features_processes_common__return_and_relocation)
                ProcessType.MAIN_CASH_BOX -> context.getString(R.string.features_processes_common__main_cash_box)
                ProcessType.PRICE_TAGS_VERIFICATION -> context.getString(R.string.features_processes_common__price_tags_verification)
                ProcessType.EXPIRATION_DATES_CALCULATOR -> context.getString(R.string.features_processes_common__expiration_dates_calculator)
                ProcessType.PROMO_LIST -> context.getString(R.string.features_processes_common__promo_list)
                ProcessType.SHOP_EQUIPMENT_REGISTRY -> context.getString(R.string.features_processes_common__shop_equipment_registry)
                ProcessType.PLANOGRAM_LIST -> context.getString(R.string.features_processes_common__planogram_list)
                ProcessType.PERSONAL_SALES -> context.getString(R.string.features_processes_common__personal_sales)
                ProcessType.BASKET_PRODUCTS -> context.getString(R.string.features_processes_common__basket_products)
                ProcessType.CHECK_EXPIRATION_DATES -> context.getString(R.string.features_processes_common__basket_expiration_products_shelf)
            }
            // The id comes from the local enum position, not from any server data.
            Process(id = index, type = type, name = title)
        }
    }

    /**
     * Filtering keeps enum order and does not renumber ids, so gaps appear: if the process at
     * position 1 is denied, the result holds ids 0, 2, 3 and so on.
     */
    override suspend fun getAvailableProcesses(): List<Process> = withContext(Dispatchers.IO) {
        getAllProcesses().filter { isProcessAvailable(it.type) }
    }

    /**
     * primaryOnly is passed straight to the API. Each response item is mapped, then kept only if
     * its permission is granted, so the server list can shrink on the client. A null type, if the
     * mapper yields one, counts as unavailable. Unlike the local methods, this one does not switch
     * dispatchers itself.
     */
    override suspend fun fetchAll(primaryOnly: Boolean): List<Process> = api
        .fetchAll(primaryOnly = primaryOnly)
        .map(ProcessResponseMapper)
        .filter { isProcessAvailable(type = it.type) }

    /**
     * Each map entry becomes one request item, with the key as the process id and the value as
     * primaryOrder. For example, {7 to 0, 3 to 1} sends two items: id 7 with order 0 and id 3 with
     * order 1. An empty map sends an empty list. The returned processes go through the same
     * mapping and permission filter as fetchAll.
     */
    override suspend fun updateFavoriteOrder(orders: Map<Int, Int>): List<Process> = api
        .updateFavoriteOrder(
            request = orders.map { FavoriteProcessOrderRequest(id = it.key, primaryOrder = it.value) },
        )
        .map(ProcessResponseMapper)
        .filter { isProcessAvailable(type = it.type) }

    /**
     * Maps each type to exactly one permission, and the permission names do not always mirror the
     * type names. For example, WRITE_OFF_MRM checks MAIN_ITEMS_WRITE_OFF, WRITE_OFF checks
     * MAIN_ITEMS_WRITE_OFF_GK, and PROMO_LIST checks MAIN_ITEMS_CALENDAR. Do not derive one name
     * from the other. Because this when is exhaustive, a new ProcessType also needs a branch here.
     */
    private fun isProcessAvailable(type: ProcessType?): Boolean = when (type) {
        ProcessType.QUALITY_HOUR ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_QUALITY_HOUR)
        ProcessType.MARKDOWN ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_MARKDOWN)
        ProcessType.WRITE_OFF_MRM ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_WRITE_OFF)
        ProcessType.WRITE_OFF ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_WRITE_OFF_GK)
        ProcessType.POST_PRODUCTS ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_PLACING)
        ProcessType.MARKDOWN_INDIGO ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_MARKDOWN_INDIGO)
        ProcessType.INVENTORY ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_INVENTORY)
        ProcessType.ACTS_DISAGREEMENT ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_ACTS_DISAGREEMENT)
        ProcessType.SEAL_CONTROL ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_SEAL_CONTROL)
        ProcessType.ACCEPTANCE ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_PALLET_ACCEPTANCE)
        ProcessType.MANUFACTURE ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_MANUFACTURE)
        ProcessType.FIVE_POST ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_5POST)
        ProcessType.PALLET_SORTING_RC ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_PALLET_SORTING)
        ProcessType.POST_RC ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_PLACING_RC)
        ProcessType.MANAGE_RC ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_MANAGE_RC)
        ProcessType.INNER_MARKING ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_INNER_MARKING)
        ProcessType.RETURN_AND_RELOCATION ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_SHIPMENT)
        ProcessType.MAIN_CASH_BOX ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_CASH)
        ProcessType.PRICE_TAGS_VERIFICATION ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_SCANNER_PRICE_TAG_CHECK)
        ProcessType.EXPIRATION_DATES_CALCULATOR ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_SCANNER_EXPIRATION_CALCULATOR)
        ProcessType.PROMO_LIST ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_CALENDAR)
        ProcessType.SHOP_EQUIPMENT_REGISTRY ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_DTO)
        ProcessType.PLANOGRAM_LIST ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_PLANOGRAM)
        ProcessType.PERSONAL_SALES ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_PERSONAL_SALES)
        ProcessType.BASKET_PRODUCTS ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_BASKET_PRODUCTS)
        ProcessType.CHECK_EXPIRATION_DATES ->
            userPermissionProvider.isGranted(MainUserPermissionType.MAIN_ITEMS_CHECK_EXPIRATION_DATES_PD)
        // A missing type has no permission to check, so it is always treated as unavailable and
        // never reaches the caller.
        null -> false
    }
}
