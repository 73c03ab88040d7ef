package ru.x5.una.providers.token.provider

/**
 * These strings are storage keys, so renaming one leaves values saved under the old key
 * unreadable.
 */
private const val KEY_KEYCLOAK_ACCESS_TOKEN = "keycloak_access_token"
private const val KEY_KEYCLOAK_REFRESH_TOKEN = "keycloak_refresh_token"
private const val KEY_BACKEND_TOKEN = "backend_token"
private const val KEY_GK_PUBLIC_API_TOKEN = "gk_public_api_token"
private const val KEY_GK_PRIVATE_API_TOKEN = "gk_private_api_token"
