/*
 * Declares the screen's effect type as a sealed UiEffect with an empty body.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface ResourceRequirementTsxDetailEffect : UiEffect {}
