/*
 * Marker type for the cafe traffic widget's one-off effects; no subtypes are declared.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface CafeTrafficEffect : UiEffect
