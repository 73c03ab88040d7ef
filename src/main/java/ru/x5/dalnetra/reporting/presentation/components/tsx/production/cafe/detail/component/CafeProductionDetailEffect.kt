/*
 * Sealed one-shot effect type for the detail screen, with no subtypes declared here.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface CafeProductionDetailEffect : UiEffect {
}
