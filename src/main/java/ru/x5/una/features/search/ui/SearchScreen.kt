package ru.x5.una.features.search.ui

import ru.x5.mrm.navigation.core.node.NavigationNode

private const val OPEN_KEYBOARD_DELAY = 500L
private const val TASK_ITEM_KEY_PREFIX = "task_"

/**
 * Builds a new SearchScreen node on every call.
 */
fun screenSearch(): NavigationNode = SearchScreen()
