/*
 * User intents for the widget; RefreshClicked makes the component reload its figures.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface LocalInventoryIntent: UiIntent {
    data object RefreshClicked: LocalInventoryIntent
}
