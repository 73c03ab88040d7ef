package ru.x5.dalnetra.aura.features.asuz.data.api

import ru.x5.dalnetra.aura.features.asuz.data.api.model.TokensResponse

/**
 * API for exchanging tokens with external systems like ASUZ
 */
interface ExternalSystemsApi {
  /**
   * Exchanges tokens for ASUZ tokens
   *
   * @return TokensResponse containing new tokens for ASUZ
   */
  suspend fun exchangeTokens(): TokensResponse
}
