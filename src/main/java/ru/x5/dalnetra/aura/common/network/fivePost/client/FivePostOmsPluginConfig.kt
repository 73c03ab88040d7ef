package ru.x5.dalnetra.aura.common.network.fivePost.client

import ru.x5.dalnetra.aura.common.network.fivePost.properties.CachedFivePostPropertiesProvider

/**
 * Configuration of FivePostOmsPlugin: the store it reads the OMS address, header and timeouts
 * from on every request. It must be set when the plugin is installed.
 */
class FivePostOmsPluginConfig {
    lateinit var store: CachedFivePostPropertiesProvider
}
