package ru.x5.mrm.product.locations.ui

import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * Factory for the screen node; plu is passed through unchanged.
 */
fun locationsScreen(plu: String): NavigationNode = LocationsScreen(plu)

private const val ITEM_KEY_PREFIX = "ITEM_"

private const val HEADER_KEY = "HEADER"
