/*
 * Copies the access token, refresh token and expiry from the API token model into the domain model
 * unchanged.
 */
package ru.x5.aura.support.features.aichat.data.mapper

import ru.x5.aura.support.features.aichat.data.model.ExternalTokensApiModel
import ru.x5.aura.support.features.aichat.domain.model.ExternalSystemTokensDomainModel

fun ExternalTokensApiModel.toDomainModel() = ExternalSystemTokensDomainModel(
    accessToken = accessToken,
    refreshToken = refreshToken,
    expiresIn = expiresIn
)
