/*
 * Sealed analytics button base for the placement list screen, declaring no events of its own.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ShelfStockingPlacementListButton : Button()
