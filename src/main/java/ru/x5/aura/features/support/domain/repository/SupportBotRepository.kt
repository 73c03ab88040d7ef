/*
 * Supplies the support web view URL and a suspending string-to-string token map.
 */
package ru.x5.aura.features.support.domain.repository

interface SupportBotRepository {

    fun getWebViewSupportUrl(): String

    suspend fun getToken(): Map<String, String>
}
