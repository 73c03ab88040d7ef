/*
 * Registers an eagerly created Koin singleton that sets up the debug inspector from AppConfig
 * flags.
 */
package ru.x5.dalnetra.aura.common.debugInspector

import org.koin.core.module.Module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig

fun Module.debugInspector() {
    single(createdAtStart = true) {
        val config = get<AppConfig>()
        setupDebugInspector(config.isDebugInspectorEnabled, config.isDebugMenuEnabled)
    }
}
