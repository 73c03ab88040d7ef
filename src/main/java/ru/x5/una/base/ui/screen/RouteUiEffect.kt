package ru.x5.una.base.ui.screen

/**
 * Переход по навигационным маршрутам
 */
interface RouteUiEffect : BaseScreenUiEffect
