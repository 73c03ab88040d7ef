/*
 * Reads the debug menu configuration from current app settings combined with the app config, and
 * saves one by mapping it back into app settings, both on the IO dispatcher.
 */
package ru.x5.dalnetra.aura.features.debugMenu.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.storage.appSettings.AppSettingsFlowStorage
import ru.x5.dalnetra.aura.features.debugMenu.data.mapper.map
import ru.x5.dalnetra.aura.features.debugMenu.data.mapper.mapWithAppConfig
import ru.x5.dalnetra.aura.features.debugMenu.domain.model.DebugMenuConfiguration
import ru.x5.dalnetra.aura.features.debugMenu.domain.repository.DebugMenuRepository

internal class DebugMenuRepositoryImpl(
    private val appSettingsStorage: AppSettingsFlowStorage,
    private val appConfig: AppConfig
) : DebugMenuRepository {

    override suspend fun getDebugMenuConfiguration(): DebugMenuConfiguration = withContext(Dispatchers.IO) {
        // Takes the flow's current value once, so later settings changes do not reach the returned
        // configuration.
        val appSettings = appSettingsStorage.flow.value
        appSettings.mapWithAppConfig(appConfig)
    }

    override suspend fun saveDebugMenuConfiguration(debugMenuConfiguration: DebugMenuConfiguration) {
        withContext(Dispatchers.IO) {
            // Only the configuration is mapped here; appConfig is used on the read path alone.
            appSettingsStorage.save(debugMenuConfiguration.map())
        }
    }
}
