package ru.x5.una.providers.environment.provider

private const val KEY_KEYCLOAK_URL = "keycloak_url"
private const val KEY_TYPE = "type"
private const val KEY_KEYCLOAK_TYPE = "keycloak_type"
/**
 * Key text is mrm_backend_url, not backend_url.
 */
private const val KEY_BACKEND_URL = "mrm_backend_url"
private const val KEY_GK_URL = "gk_url"
