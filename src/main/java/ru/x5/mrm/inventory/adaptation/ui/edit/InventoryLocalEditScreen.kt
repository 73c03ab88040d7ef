package ru.x5.mrm.inventory.adaptation.ui.edit

import ru.x5.mrm.navigation.core.node.NavigationNode

private const val KEY_PRODUCT_PREFIX = "PRODUCT_"

/**
 * Each call returns a new InventoryLocalEditScreen navigation node.
 */
fun inventoryLocalEditScreen(): NavigationNode = InventoryLocalEditScreen()
