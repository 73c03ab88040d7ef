/*
 * Keeps the supermarket screen's state; showRefresh wraps a new state carrying only the refresh
 * flag and leaves the stored state unchanged.
 */
package ru.x5.mrm.supermarket.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.supermarket.ui.model.SupermarketUIState

class SupermarketStateManager : BaseStateManager<SupermarketUIState>() {

    override var state: SupermarketUIState = SupermarketUIState()

    fun showRefresh(isShow: Boolean) =
        ResultWrapper.Data(SupermarketUIState(isShowRefresh = isShow))

}
