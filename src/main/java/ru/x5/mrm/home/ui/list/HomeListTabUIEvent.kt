/*
 * Events the home list tab accepts. Init carries the same two inputs as the list-type update.
 * ItemActionClick carries the tapped action, and three parameterless events remain.
 */
package ru.x5.mrm.home.ui.list

import ru.x5.mrm.home.ui.components.ActionType
import ru.x5.mrm.home.ui.components.HomeListType

sealed class HomeListTabUIEvent {

    class Init(val homeListType: HomeListType, val isBlockingFunctionality: Boolean) : HomeListTabUIEvent()

    class ItemActionClick(val type: ActionType) : HomeListTabUIEvent()

    data object OpenWrsApp : HomeListTabUIEvent()

    data object OpenWrsSite : HomeListTabUIEvent()

    data object MoveToUna : HomeListTabUIEvent()
}
