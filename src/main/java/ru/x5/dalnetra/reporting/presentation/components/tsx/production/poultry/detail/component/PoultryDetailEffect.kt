/*
 * Sealed marker type for one-off effects of the poultry detail screen; no cases are declared here.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface PoultryDetailEffect : UiEffect
