package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

/**
 * Одноразовые side-effects компонента множественного выбора; пока не эмитируются —
 * результат передаётся через [MultipleSelectionComponent.Output] в родительский компонент.
 */
sealed interface MultipleSelectionEffect : UiEffect
