/*
 * Builds the quick-actions configuration from the stored user's permissions. Each permission
 * constant maps to one availability flag. getConfiguration reads storage on the IO dispatcher and
 * falls back to all flags off when no user info is stored.
 */
package ru.x5.dalnetra.features.main.quickActions.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.features.main.quickActions.domain.model.QuickActionsBlockBlockConfiguration
import ru.x5.dalnetra.features.main.quickActions.domain.repository.QuickActionsBlockRepository

private const val PERMISSION_AURA_MAIN_ORANGE_VIEW = "AURA:MAIN:ORANGE:VIEW"
private const val PERMISSION_AURA_QR_CODE_ORANGE_VIEW = "AURA:MAIN:QR_CODE_ORANGE:VIEW"

internal class QuickActionsBlockRepositoryImpl(
    private val userInfoStorage: UserInfoStorage,
) : QuickActionsBlockRepository {

    /**
     * withContext moves the storage read onto Dispatchers.IO, and the caller suspends until the
     * configuration is ready.
     */
    override suspend fun getConfiguration(): QuickActionsBlockBlockConfiguration = withContext(Dispatchers.IO) {
        userInfoStorage.get()?.let { userInfo ->
            QuickActionsBlockBlockConfiguration(
                isLinkQrCodeAvailable = userInfo.permissions.contains(PERMISSION_AURA_MAIN_ORANGE_VIEW),
                isReferralAvailable = userInfo.permissions.contains(PERMISSION_AURA_QR_CODE_ORANGE_VIEW),
            )
        } ?: run {
            // With no stored user info, both flags are false, so visibleItemCount is 0.
            QuickActionsBlockBlockConfiguration(
                isLinkQrCodeAvailable = false,
                isReferralAvailable = false,
            )
        }
    }
}
