/*
 * Effect type for the widget component; it declares no effect cases.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface RtoCompleteEffect : UiEffect
