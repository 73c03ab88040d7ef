/*
 * Picks which single-scan product repository to build from a permission check, giving both
 * implementations the same product API.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.repository

import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.taskManager.features.commonScanner.data.permissions.SingleScanProductPermissions
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.SingleScanProductRepository

internal class SingleScanProductRepositoryFactory(
    private val singleScanProductPermissions: SingleScanProductPermissions,
    private val productApi: ProductApi,
) {

    /**
     * The permission is checked again on every create() call, so each new repository follows the
     * permission at that moment.
     */
    fun create(): SingleScanProductRepository = if (singleScanProductPermissions.isPriceCheckToItemMigrationAvailable()) {
        FiveSingleScanProductRepository(productApi)
    } else {
        XSingleScanProductRepository(productApi)
    }
}
