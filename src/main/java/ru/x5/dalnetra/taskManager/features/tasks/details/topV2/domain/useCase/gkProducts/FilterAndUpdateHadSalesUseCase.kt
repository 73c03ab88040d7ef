/*
 * Drops from a product list every product whose PLU the repository reports as sold today,
 * recording each dropped product's shelf status as excluded due to a sale today; without the
 * permission the list comes back unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts

import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.TopTaskRepository

private const val PERMISSION_AURA_CHECK_SHELF_EXCLUDE_DUE_SALES_TODAY = "AURA_CHECK_SHELF_EXCLUDE_DUE_SALES_TODAY"

class FilterAndUpdateHadSalesUseCase(
    private val topTaskRepository: TopTaskRepository,
    private val hasPermissionUseCase: HasPermissionUseCase,
) {
    suspend operator fun invoke(
        sapId: String,
        taskId: String,
        topTaskProducts: List<TopTask.Product>
    ): List<TopTask.Product> {
        if (!hasPermissionUseCase(PERMISSION_AURA_CHECK_SHELF_EXCLUDE_DUE_SALES_TODAY)) return topTaskProducts

        val pluList = topTaskProducts.map { it.plu }
        // Any failure while fetching sales is swallowed as an empty result, so no product is
        // excluded or updated.
        val pluWithSalesTodayList = runCatching {
            topTaskRepository.fetchProductsWithSalesToday(pluList).map { it.plu }
        }.getOrElse { emptyList() }
        // Matching is by PLU, so products sharing a sold PLU are all excluded.
        val productsWithSalesToday = topTaskProducts.filter { pluWithSalesTodayList.contains(it.plu) }
        productsWithSalesToday.forEach {
            // A missing stock is sent as 0f.
            topTaskRepository.setProductStatus(
                sapId,
                taskId,
                it.id,
                TopTaskProductStatusShelf.EXCLUDED_DUE_SALE_TODAY,
                it.stock ?: 0f
            )
        }
        // Survivors keep their input order.
        return topTaskProducts.filter { !pluWithSalesTodayList.contains(it.plu) }
    }
}
