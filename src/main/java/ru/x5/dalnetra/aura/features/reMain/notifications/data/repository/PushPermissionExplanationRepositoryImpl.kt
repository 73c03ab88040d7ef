/*
 * Reads and writes one app settings flag: whether the push permission explanation is allowed.
 * Reads map the settings flow onto that flag. Writes copy the current settings with only the flag
 * replaced and save them.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.aura.common.storage.appSettings.AppSettingsFlowStorage
import ru.x5.dalnetra.aura.features.reMain.notifications.domain.repository.PushPermissionExplanationRepository

class PushPermissionExplanationRepositoryImpl(
    private val appSettingsFlowStorage: AppSettingsFlowStorage
) : PushPermissionExplanationRepository {

    override fun observePermissionExplanationAllowed(): Flow<Boolean> {
        // Emits on every settings emission, so the same flag value can repeat when other settings
        // change.
        return appSettingsFlowStorage.flow.map {
            it.pushPermissionExplanationAllowed
        }
    }

    override suspend fun savePermissionExplanationAllowed(allow: Boolean) {
        // Copying the current snapshot from flow.value keeps all other settings as they were.
        with(appSettingsFlowStorage.flow.value) {
            appSettingsFlowStorage.save(copy(pushPermissionExplanationAllowed = allow))
        }
    }
}
