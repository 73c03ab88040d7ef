/*
 * Builds the app's Environment from stored preferences, falling back to default URLs per
 * environment type, and keeps the result in memory. Reads go through the environment getter, which
 * builds once by blocking the calling thread and then returns the cached object. Each setter
 * writes one preference and then rebuilds the cache inside a blocking call on the IO dispatcher,
 * so the next read already reflects the change. clear() drops the cache and the whole preference
 * store, so the next read rebuilds from defaults.
 */
package ru.x5.una.providers.environment.provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import ru.x5.mrm.preferences.AppPreferences
import ru.x5.mrm.preferences.BuildConfig
import ru.x5.una.providers.environment.model.Environment
import ru.x5.una.providers.environment.model.EnvironmentType
import ru.x5.una.providers.environment.model.KeycloakEnvironmentType
import kotlin.coroutines.CoroutineContext

private const val KEY_KEYCLOAK_URL = "keycloak_url"
private const val KEY_TYPE = "type"
private const val KEY_KEYCLOAK_TYPE = "keycloak_type"
private const val KEY_BACKEND_URL = "mrm_backend_url"
private const val KEY_GK_URL = "gk_url"

class EnvironmentProviderImpl(private val preferences: AppPreferences): EnvironmentProvider, CoroutineScope {

    /**
     * Null until the first read or setter call, and null again after clear(); any non-null value
     * is what the getter returns.
     */
    private var cachedEnvironment: Environment? = null

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    override val environment: Environment
        get() {
            // Only the first read, or the first read after clear(), pays for the blocking
            // preference lookup; later reads return the cached object.
            if(cachedEnvironment != null) {
                return cachedEnvironment!!
            }
            cachedEnvironment = runBlocking {
                buildEnvironment()
            }
            return cachedEnvironment!!
        }

    private suspend fun buildEnvironment(): Environment {
        // The stored name is uppercased before it is compared with enum names, so "pre_prod"
        // selects PRE_PROD. An absent or unmatched name such as "staging" falls back to TEST in
        // debug builds and to PROD otherwise.
        val type = preferences.getString(KEY_TYPE).firstOrNull()?.let { typeName ->
            EnvironmentType.values().find { it.name == typeName.uppercase() }
        } ?: if (BuildConfig.DEBUG) EnvironmentType.TEST else EnvironmentType.PROD

        // Without a stored keycloak type, PROD is chosen only when the environment type is PROD;
        // TEST and PRE_PROD both get STAGE.
        val keycloakType =
            preferences.getString(KEY_KEYCLOAK_TYPE).firstOrNull()?.let { typeName ->
                KeycloakEnvironmentType.values().find { it.name == typeName.uppercase() }
            } ?: if (type == EnvironmentType.PROD) KeycloakEnvironmentType.PROD else KeycloakEnvironmentType.STAGE

        // No default applies here: gkUrl stays null until a value is stored.
        val gkUrl = preferences.getString(KEY_GK_URL).firstOrNull()

        // A stored backend URL wins over the type. After setBackendUrl, a later setType leaves the
        // backend URL unchanged for as long as that preference holds a value.
        val backendUrl = preferences.getString(KEY_BACKEND_URL).firstOrNull() ?: when (type) {
            EnvironmentType.TEST -> "https://api-test.example/"
            EnvironmentType.PRE_PROD -> "https://api-preprod.example/"
            EnvironmentType.PROD -> "https://api.example/"
        }

        // The same override rule applies: a stored keycloak URL is used whatever keycloakType
        // resolves to.
        val keycloakUrl = preferences.getString(KEY_KEYCLOAK_URL).firstOrNull() ?: when (keycloakType) {
            KeycloakEnvironmentType.STAGE -> "https://sso-stage.example"
            KeycloakEnvironmentType.PROD -> "https://sso.example"
        }

        return Environment(
            type = type,
            keycloakType = keycloakType,
            backendUrl = backendUrl,
            gkUrl = gkUrl,
            keycloakUrl = keycloakUrl
        )
    }

    /**
     * Every setter writes first and rebuilds second, because the rebuild reads the new value back;
     * without the rebuild the cache would keep serving the old environment. The caller blocks
     * until both steps finish.
     */
    override fun setType(type: String) {
        runBlocking(coroutineContext) {
            preferences.putString(KEY_TYPE, type)
            cachedEnvironment = buildEnvironment()
        }
    }

    override fun setKeycloakType(type: String) {
        runBlocking(coroutineContext) {
            preferences.putString(KEY_KEYCLOAK_TYPE, type)
            cachedEnvironment = buildEnvironment()
        }
    }

    override fun setKeycloakUrl(url: String) {
        runBlocking(coroutineContext) {
            preferences.putString(KEY_KEYCLOAK_URL, url)
            cachedEnvironment = buildEnvironment()
        }
    }

    override fun setGkUrl(url: String?) {
        runBlocking(coroutineContext) {
            preferences.putString(KEY_GK_URL, url)
            cachedEnvironment = buildEnvironment()
        }
    }

    /**
     * This follows the same path as setGkUrl(null).
     */
    override fun clearGkUrl() {
        runBlocking(coroutineContext) {
            preferences.putString(KEY_GK_URL, null)
            cachedEnvironment = buildEnvironment()
        }
    }

    override fun setBackendUrl(url: String) {
        runBlocking(coroutineContext) {
            preferences.putString(KEY_BACKEND_URL, url)
            cachedEnvironment = buildEnvironment()
        }
    }

    /**
     * The cache is dropped rather than rebuilt, so the next build happens on the next read of
     * environment, and that read sees the cleared store.
     */
    override fun clear() {
        runBlocking(coroutineContext) {
            cachedEnvironment = null
            preferences.clearAll()
        }
    }

    companion object {
        /**
         * These hold the same strings as the file-level keys and are public, so other code can
         * name the same preference entries.
         */
        const val KEY_TYPE = "type"
        const val KEY_KEYCLOAK_TYPE = "keycloak_type"
        const val KEY_KEYCLOAK_URL = "keycloak_url"
        const val KEY_GK_URL = "gk_url"
        const val KEY_BACKEND_URL = "mrm_backend_url"
    }
}
