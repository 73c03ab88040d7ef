/*
 * An effect type with no members, filling the component's effect type parameter.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

class TS5MainIndicatorUIEffect : UiEffect
