/*
 * Contract for app settings storage: a StateFlow of the current value, plus suspend calls to read,
 * save and clear it.
 */
package ru.x5.dalnetra.aura.common.storage.appSettings

import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.common.storage.appSettings.model.AppSettings

interface AppSettingsFlowStorage {
    /**
     * StateFlow always holds a current value.
     */
    val flow: StateFlow<AppSettings>
    /**
     * The result is nullable, unlike the flow's value.
     */
    suspend fun get(): AppSettings?
    suspend fun save(appSettings: AppSettings)
    suspend fun clear()
}
