package ru.x5.mrm.home.ui.choiceStore

import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * Wraps the given store list in this screen's navigation node.
 */
fun choiceStoreScreen(screenData: ChoiceStoreScreenData): NavigationNode {
    return ChoiceStoreScreen(screenData)
}

private const val STORE_ITEM_KEY_PREFIX = "STORE_ITEM_"
