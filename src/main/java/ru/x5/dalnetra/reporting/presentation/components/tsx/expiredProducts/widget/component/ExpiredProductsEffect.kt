/*
 * Marker type for the widget's one-shot effects; none are declared.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface ExpiredProductsEffect : UiEffect
