@file:JvmName("LocalInventoryDocumentDetailScreenKt")

package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.navigation.core.node.NavigationNode

// Delay before highlighting an element
private const val DELAY_HIGHLIGHT = 300L

// Document positions header index
private const val DOCUMENT_POSITIONS_HEADER_INDEX = 0

// Key to identify document position header element
private const val DOCUMENT_POSITIONS_HEADER_KEY = "DOCUMENT_POSITIONS_HEADER"

// Key prefix to identify document position item element
private const val DOCUMENT_POSITION_KEY_PREFIX = "DOCUMENT_POSITION_"

/**
 * Builds the detail screen node for one inventory, so callers depend only on the NavigationNode
 * type.
 */
fun localInventoryDocumentDetailScreen(
    inventoryId: Long
): NavigationNode = LocalInventoryDocumentDetailScreen(
    inventoryId = inventoryId
)
