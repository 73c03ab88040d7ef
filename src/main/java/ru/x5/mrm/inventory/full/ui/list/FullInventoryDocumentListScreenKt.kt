/*
 * Exposes the full inventory document list screen as a navigation node.
 */
package ru.x5.mrm.inventory.full.ui.list

import ru.x5.mrm.navigation.core.node.NavigationNode

public fun fullInventoryDocumentListScreen(): NavigationNode = FullInventoryDocumentListScreen()
