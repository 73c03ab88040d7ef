package ru.x5.dalnetra.platform.core.ui.decompose.mvi

/**
 * The effect type of a component that sends no effects.
 */
data object NoEffect : UiEffect
