package ru.x5.una.base.navigation

import ru.x5.mrm.navigation.pager.TabScreen

/**
 * Базовый класс для вкладки с моделью вью
 */
abstract class VMTabScreen<UIEvent, UIState, RouteEvent> : VMNode<UIEvent, UIState, RouteEvent>(),
    TabScreen
