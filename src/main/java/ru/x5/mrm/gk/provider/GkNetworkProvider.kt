/*
 * Declares suspending storage for a network token, base URL and auth data, with calls to clear
 * only the auth data or everything.
 */
package ru.x5.mrm.gk.provider

import ru.x5.mrm.gk.auth.domain.GkAuthData

interface GkNetworkProvider {
    suspend fun setToken(token: String?)
    suspend fun getToken(): String?

    suspend fun setUrl(url: String?)
    suspend fun getUrl(): String

    suspend fun setAuthData(authData: GkAuthData)
    suspend fun getAuthData(): GkAuthData

    suspend fun clearAuthData()
    suspend fun clear()
}
