/*
 * Holds app name, server URL, key, fetch interval and optional extra headers for the client.
 */
package ru.x5.dalnetra.core.unleash

import kotlin.time.Duration

public data class UnleashConfiguration(
    public val appName: String,
    public val unleashUrl: String,
    public val apiKey: String,
    public val fetchInterval: Duration,
    public val customHeaders: Map<String, String>? = null,
)
