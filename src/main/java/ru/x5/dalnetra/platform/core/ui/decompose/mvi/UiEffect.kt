package ru.x5.dalnetra.platform.core.ui.decompose.mvi

/**
 * Базовый класс эффектов, которые одноразово выполняют некоторое поведение в ui.
 */
interface UiEffect
