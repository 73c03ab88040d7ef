/*
 * Effect type of the out-of-stock widget, declaring no effect cases itself.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface OosEffect : UiEffect
