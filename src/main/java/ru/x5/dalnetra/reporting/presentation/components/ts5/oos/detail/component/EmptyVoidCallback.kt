package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

/**
 * Пустой callback
 */
internal val EmptyVoidCallback: (Void) -> Unit = {}
