/*
 * Sealed effect type for this widget; it declares no effects.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface CafeLossesEffect : UiEffect
