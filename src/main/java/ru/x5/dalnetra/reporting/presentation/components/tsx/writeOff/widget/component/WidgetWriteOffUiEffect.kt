/*
 * Effect type for the write-off widget; it carries no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

class WidgetWriteOffUiEffect : UiEffect
