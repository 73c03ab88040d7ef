/*
 * Stores a new value for the push-permission explanation setting: it takes the current settings,
 * changes only that flag and saves them on the injected dispatcher, Dispatchers.Default unless
 * another is given.
 */
package ru.x5.dalnetra.aura.app.components.main.useCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.storage.appSettings.AppSettingsFlowStorage

public class SetPushPermissionExplanationAllowedUseCase(
    private val appSettingsStorage: AppSettingsFlowStorage,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    public suspend operator fun invoke(
        isAllow: Boolean
    ) {
        withContext(dispatcher) {
            // Copying the current value keeps every other setting unchanged.
            val appSettings = appSettingsStorage.flow.value
                .copy(
                    pushPermissionExplanationAllowed = isAllow,
                )
            appSettingsStorage.save(appSettings)
        }
    }
}
