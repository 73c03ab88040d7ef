package ru.x5.mrm.inventory.local.v2.ui.position

import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * Builds the navigation node that carries screenData to the position screen.
 */
fun localInventoryDocumentPositionScreen(
    screenData: LocalInventoryDocumentPositionScreenData
): NavigationNode {
    return LocalInventoryDocumentPositionScreen(screenData)
}
