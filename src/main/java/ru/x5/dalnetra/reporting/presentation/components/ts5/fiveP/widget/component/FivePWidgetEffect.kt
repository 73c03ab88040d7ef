/*
 * Root type for effects of the five-P widget; its body defines no subtypes.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface FivePWidgetEffect : UiEffect
