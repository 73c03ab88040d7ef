/*
 * Intents the widget accepts; the only one is a refresh tap, which reruns the load.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface ExpiredProductsIntent : UiIntent {
    data object RefreshClicked : ExpiredProductsIntent
}
