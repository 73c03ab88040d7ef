/*
 * Chooses the product repository implementation from the user's permissions. When
 * AURA_SCANNER_GET_PRICE_CHECK_TO_GET_ITEM_FIVE is granted, it builds
 * FiveSingleScanProductRepository; otherwise it builds XSingleScanProductRepository, and both
 * share the same SingleScanRepository.
 */
package ru.x5.mrm.commonScanner.single.data

import ru.x5.mrm.commonScanner.single.domain.SingleScanProductRepository
import ru.x5.mrm.userPermission.permissions.migration.AuraMigrationPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class SingleScanProductRepositoryFactory(
    private val userPermissionProvider: UserPermissionProvider,
    private val singleScanRepository: SingleScanRepository,
) {
    /**
     * The permission is read on each call, not at construction, so a caller that keeps the result
     * keeps the choice made at that moment.
     */
    fun create(): SingleScanProductRepository =
        if (userPermissionProvider.isUserPermissionGranted(AuraMigrationPermissionType.AURA_SCANNER_GET_PRICE_CHECK_TO_GET_ITEM_FIVE)) {
            FiveSingleScanProductRepository(singleScanRepository)
        } else {
            XSingleScanProductRepository(singleScanRepository)
        }
}
