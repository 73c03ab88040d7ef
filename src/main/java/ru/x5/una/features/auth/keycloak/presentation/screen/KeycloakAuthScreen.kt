package ru.x5.una.features.auth.keycloak.presentation.screen

import ru.x5.mrm.navigation.core.node.NavigationNode

private const val CHECK_CLIPBOARD_DELAY = 300L
private const val X5_KEY_LENGTH = 6

/**
 * Returns the screen typed as NavigationNode and passes deepLink to it as given.
 */
fun screenKeycloakAuth(deepLink: String): NavigationNode = KeycloakAuthScreen(deepLink)
