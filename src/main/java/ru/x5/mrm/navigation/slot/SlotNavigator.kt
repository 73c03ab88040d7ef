package ru.x5.mrm.navigation.slot

import ru.x5.mrm.navigation.core.navhost.NavHostEntry

/**
 * Базовый навигатор, разделённый на слоты. Для каждого слота навигация реализуется не стеком, а по принципу "одна вкладка - один экран"
 */
class SlotNavigator(
    initialEntry: NavHostEntry?
) : SlotNavigatorNavHost by SlotNavigationNavHostImpl(initialEntry)
