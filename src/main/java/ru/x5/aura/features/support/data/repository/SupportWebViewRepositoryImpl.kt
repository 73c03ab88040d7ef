/*
 * Implements the support repository with constants only. The web view URL is a fixed appeal form
 * address, and the token lookup returns an empty map.
 */
package ru.x5.aura.features.support.data.repository

import ru.x5.aura.features.support.domain.repository.SupportBotRepository

private const val SUPPORT_URL = "https://helpdesk.example/create-appeal/1004218/form/37723"

class SupportWebViewRepositoryImpl() : SupportBotRepository {
    override fun getWebViewSupportUrl(): String {
        return SUPPORT_URL
    }

    /**
     * Callers receive no token entries from this implementation.
     */
    override suspend fun getToken(): Map<String, String> {
        return emptyMap()
    }
}
