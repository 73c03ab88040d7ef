package ru.x5.una.kmp.core.base.presentation.component.mvi

/**
 * Marker of an action that the UI posts to a component.
 */
interface BaseUiIntent
