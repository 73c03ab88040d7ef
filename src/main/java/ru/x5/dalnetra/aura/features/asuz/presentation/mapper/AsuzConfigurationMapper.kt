/*
 * Converts the domain AsuzConfiguration into the presentation model UiAsuzConfiguration, nesting
 * the token and location fields inside one authorization object.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.mapper

import ru.x5.dalnetra.aura.features.asuz.domain.model.AsuzConfiguration
import ru.x5.dalnetra.aura.features.asuz.presentation.model.UiAsuzAuthorization
import ru.x5.dalnetra.aura.features.asuz.presentation.model.UiAsuzConfiguration

/**
 * The domain url becomes asuzInitialUrl and host is renamed to domain; accessToken, refreshToken
 * and path are passed through unchanged.
 */
fun AsuzConfiguration.map(): UiAsuzConfiguration {
    return UiAsuzConfiguration(
        asuzInitialUrl = url,
        authorization = UiAsuzAuthorization(
            accessToken = this.accessToken,
            refreshToken = this.refreshToken,
            domain = this.host,
            path = this.path
        )
    )
}
