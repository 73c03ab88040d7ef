package ru.x5.una.kmp.core.base.presentation.component.mvi

/**
 * Marker of a one-off effect that a component sends to its UI.
 */
interface BaseUiEffect
