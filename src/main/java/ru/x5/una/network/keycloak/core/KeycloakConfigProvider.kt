/*
 * Hides where the KeycloakConfig comes from behind one get() call.
 */
package ru.x5.una.network.keycloak.core

interface KeycloakConfigProvider {
    fun get(): KeycloakConfig
}
