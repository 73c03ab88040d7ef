/*
 * Passes both support requests straight to the repository, adding no caching, mapping or error
 * handling of its own.
 */
package ru.x5.aura.features.support.domain.usecases

import ru.x5.aura.features.support.domain.repository.SupportBotRepository

internal class SupportBotWebViewInteractorImpl(
    private val repository: SupportBotRepository,
) {

    fun getSupportUrl(): String = repository.getWebViewSupportUrl()

    suspend fun getToken(): Map<String, String> = repository.getToken()
}
