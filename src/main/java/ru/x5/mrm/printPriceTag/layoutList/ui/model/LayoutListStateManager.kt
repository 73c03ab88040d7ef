/*
 * Holds the layout-list screen state and replaces it with a copy built from dialog data, taking
 * target, layouts and the selected layout's type.
 */
package ru.x5.mrm.printPriceTag.layoutList.ui.model

import ru.x5.mrm.base.BaseStateManager

class LayoutListStateManager : BaseStateManager<LayoutListUIState>() {

    override var state = LayoutListUIState()
    
    fun update(data: LayoutDialogListData): LayoutListUIState {
        state = state.copy(
            target = data.target,
            layoutList = data.layoutList.toList(),
            selectedLayoutType = data.selectedLayout?.type
        )
        return state
    }
}
