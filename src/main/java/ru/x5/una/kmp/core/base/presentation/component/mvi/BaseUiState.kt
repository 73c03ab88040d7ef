package ru.x5.una.kmp.core.base.presentation.component.mvi

/**
 * Marker of a screen state; implementations are data classes, so equal states are not re-emitted.
 */
interface BaseUiState
