package ru.x5.dalnetra.platform.core.ui.decompose.mvi

/**
 * Базовый класс интентов, которые позволяют запускать логику в компоненте и реагировать на действия с ui.
 */
interface UiIntent
