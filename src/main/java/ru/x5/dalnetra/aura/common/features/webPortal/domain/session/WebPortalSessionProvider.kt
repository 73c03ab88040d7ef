package ru.x5.dalnetra.aura.common.features.webPortal.domain.session

/**
 * Источник access-токена для веб-порталов.
 * [forceRefresh] запрашивает новый токен взамен отклонённого.
 */
interface WebPortalSessionProvider {
    suspend fun currentAccessToken(): String?
    /**
     * Pass the token the portal rejected; the returned token replaces it (null when the refresh failed).
     */
    suspend fun forceRefresh(failedToken: String): String?
}
