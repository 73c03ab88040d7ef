/*
 * Sealed marker for this widget's one-off effects; it declares no subtypes.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface LocalInventoryEffect : UiEffect
