/*
 * Reports whether the current user holds one named permission, reading user info from storage
 * synchronously so callers need not suspend.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.permissions

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

internal class SingleScanProductPermissions(
    private val userInfoStorage: UserInfoStorage
) {
    fun isPriceCheckToItemMigrationAvailable(): Boolean {
        // If storage returns no user or no permissions, the list is empty and the check yields
        // false.
        val permissions = runBlocking<UserInfo?> { userInfoStorage.get() }?.permissions.orEmpty()
        return permissions.contains("AURA_SCANNER_GET_PRICE_CHECK_TO_GET_ITEM_FIVE")
    }
}
