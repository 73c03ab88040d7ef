package ru.x5.una.features.auth.keycloak.presentation.environment.screen

import ru.x5.mrm.navigation.core.node.NavigationNode

@Suppress("FunctionName")
public fun screenEnvironmentSelection(deeplinkData: String?): NavigationNode {
    // The deeplink data may be null and is handed to the screen unchanged.
    return EnvironmentSelectionScreen(deeplinkData)
}
