/*
 * Holds the bottom sheet peek height and a builder that wraps an item id and PLU into the
 * placement screen node.
 */
package ru.x5.mrm.planogram.placement.ui

import androidx.compose.ui.unit.dp

import ru.x5.mrm.navigation.core.node.NavigationNode

val BOTTOM_SHEET_PEEK_HEIGHT = 92.dp

fun PlanogramPlacementScreen(
    itemId: String,
    plu: String,
): NavigationNode = PlanogramPlacementScreen(PlanogramPlacementScreenData(itemId, plu))
