package ru.x5.mrm.inventory.local.v2.ui.list

import ru.x5.mrm.navigation.core.node.NavigationNode

private const val DOCUMENT_LIST_HEADER_KEY = "DOCUMENT_LIST_HEADER"

private const val DOCUMENT_LIST_ITEM_KEY_PREFIX = "DOCUMENT_LIST_ITEM_"

/**
 * Each call returns a new screen instance.
 */
fun localInventoryDocumentListScreen(): NavigationNode = LocalInventoryDocumentListScreen()
