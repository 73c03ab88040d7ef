package ru.x5.una.base.navigation

/**
 * Базовый класс для экрана с моделью вью
 */
abstract class VMScreen<UIEvent, UIState, RouteEvent> : VMNode<UIEvent, UIState, RouteEvent>()
