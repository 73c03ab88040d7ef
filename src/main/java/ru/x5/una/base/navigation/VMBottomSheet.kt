package ru.x5.una.base.navigation

import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet

/**
 * Базовый класс для нижней шторки с моделью вью
 */
abstract class VMBottomSheet<UIEvent, UIState, RouteEvent> : VMNode<UIEvent, UIState, RouteEvent>(), BottomSheet
