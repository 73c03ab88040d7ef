package ru.x5.dalnetra.platform.core.connectivity

import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin

/**
 * Plugin configuration for [BackendSignalPlugin].
 *
 * ```
 * HttpClient(engine) {
 *     install(BackendSignalPlugin) {
 *         receiver = signalReceiver
 *     }
 * }
 * ```
 *
 * @property receiver implementation of [BackendSignalReceiver] that will handle
 *   app-level success signals.
 */
public class BackendSignalPluginConfig {
    /**
     * Must be assigned inside install { }; reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var receiver: BackendSignalReceiver
}

/**
 * Ktor client plugin that observes app-level backend traffic.
 *
 * ```
 * HttpClient(engine) {
 *     install(BackendSignalPlugin) {
 *         receiver = signalReceiver
 *     }
 * }
 * ```
 *
 * ## What it does
 *
 * - On every HTTP response with a 2xx/3xx status code, calls
 *   [BackendSignalReceiver.onBackendRequestSucceeded].
 *
 * ## What it does NOT do
 *
 * - Does NOT filter by URL — all 2xx/3xx responses trigger the success signal.
 * - Does NOT retry or interfere with the request — pure observation.
 * - Does NOT fire on error responses (4xx/5xx) or transport failures.
 *
 * @see BackendSignalReceiver
 * @see BackendSignalPluginConfig.receiver
 */
public val BackendSignalPlugin: ClientPlugin<BackendSignalPluginConfig> =
    createClientPlugin("BackendSignalPlugin", ::BackendSignalPluginConfig) {
        // Read once at install time, so an unassigned receiver fails here, and reassigning the
        // config property later has no effect on this handler.
        val receiver = pluginConfig.receiver

        onResponse { response ->
            if (response.status.value in 200..399) {
                receiver.onBackendRequestSucceeded()
            }
        }
    }
