package ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen

/**
 * [UiRoute] — описывает маршрут навигации
 */
interface UiRoute
