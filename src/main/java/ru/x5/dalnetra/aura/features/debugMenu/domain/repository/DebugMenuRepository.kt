/*
 * Declares the suspend operations the debug menu use cases call to read and persist a
 * DebugMenuConfiguration.
 */
package ru.x5.dalnetra.aura.features.debugMenu.domain.repository

import ru.x5.dalnetra.aura.features.debugMenu.domain.model.DebugMenuConfiguration

internal interface DebugMenuRepository {

    suspend fun getDebugMenuConfiguration(): DebugMenuConfiguration

    suspend fun saveDebugMenuConfiguration(debugMenuConfiguration: DebugMenuConfiguration)
}
