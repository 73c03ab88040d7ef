package ru.x5.aura.mgk.common.data.api.plugin

import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin

/**
 * Ktor plugin для настройки HTTP Connection Pool
 * 
 * Использование:
 * ```kotlin
 * client {
 *     ...
 *     install(ConnectionPoolPlugin) {
 *         maxConnections = 10
 *         keepAliveDuration = 30  // 30 секунд
 *     }
 * }
 * ```
 */
val ConnectionPoolPlugin: ClientPlugin<ConnectionPoolConfig> =
    createClientPlugin("ConnectionPoolPlugin", ::ConnectionPoolConfig) {
        // The config is read once, when the plugin is installed. Changing it afterward does not
        // rebuild the pool.
        val maxConnections = pluginConfig.maxConnections
        val keepAlive = pluginConfig.keepAliveDuration
        applyConnectionPool(client, maxConnections, keepAlive)
    }
