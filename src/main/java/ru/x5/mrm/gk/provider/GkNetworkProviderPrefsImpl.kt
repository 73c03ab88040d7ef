/*
 * Keeps the token, URL and auth data in memory fields backed by AppPreferences. Each setter
 * updates its field and then writes the store. Each getter returns the field, or reads the first
 * value from the store's flow and caches it. Auth data is stored as JSON text, using the Json
 * instance taken from the Koin global context.
 */
package ru.x5.mrm.gk.provider

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.gk.auth.domain.GkAuthData
import ru.x5.mrm.preferences.AppPreferences

class GkNetworkProviderPrefsImpl(private val appPreferences: AppPreferences) : GkNetworkProvider {

    private var token: String? = null
    private var url: String? = null
    private var authData: GkAuthData? = null

    override suspend fun setToken(token: String?) {
        this.token = token
        appPreferences.putString(KEY_TOKEN, token)
    }

    override suspend fun getToken(): String? {
        // A stored null leaves the cache null, so later calls read the store again.
        return token ?: appPreferences.getString(KEY_TOKEN).firstOrNull().also {
            token = it
        }
    }

    override suspend fun setUrl(url: String?) {
        this.url = url
        appPreferences.putString(KEY_URL, url)
    }

    // The stored value is read when it is not cached yet
    override suspend fun getUrl(): String = url ?: run {
        // If the store has no URL either, the elvis below throws NullPointerException.
        appPreferences.getString(KEY_URL).firstOrNull()
    }?.also {
        url = it
    } ?: throw NullPointerException("GK URL is null")

    override suspend fun setAuthData(authData: GkAuthData) {
        this.authData = authData
        val json: Json = GlobalContext.get().get()
        val authDataJson = json.encodeToString(GkAuthData.serializer(), authData)
        appPreferences.putString(KEY_USER_AUTH_DATA, authDataJson)
    }

    override suspend fun getAuthData(): GkAuthData =
        authData ?: run {
            // A missing value maps to GkAuthData with three nulls, so the !! fails only when the
            // flow emits nothing.
            appPreferences.getString(KEY_USER_AUTH_DATA)
                .map { tokens -> createAuthData(tokens) }
                .firstOrNull()
        }.also { authData = it }!!

    private fun createAuthData(tokens: String?): GkAuthData = if (tokens == null) {
            GkAuthData(null, null, null)
        } else {
            val json: Json = GlobalContext.get().get()
            // Stored JSON text null decodes to null, and the !! then throws.
            json.decodeFromString(GkAuthData.serializer().nullable, tokens)!!
        }

    override suspend fun clearAuthData() {
        this.authData = null
        // Only the auth data key is written here, so the token and URL stay.
        appPreferences.putString(KEY_USER_AUTH_DATA, null)
    }

    override suspend fun clear() {
        this.token = null
        this.url = null
        this.authData = null
        // clearAll is called instead of writing the three keys below one by one.
        appPreferences.clearAll()
    }
}

private const val KEY_TOKEN = "gk_token_key"
private const val KEY_URL = "gk_url_key"
private const val KEY_USER_AUTH_DATA = "gk_user_auth_data_key"
