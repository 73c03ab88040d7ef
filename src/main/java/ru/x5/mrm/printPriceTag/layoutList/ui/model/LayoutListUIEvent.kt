/*
 * Events the layout-list screen receives: initialising from dialog data, choosing a layout by name
 * and type, opening print settings, going back.
 */
package ru.x5.mrm.printPriceTag.layoutList.ui.model

import ru.x5.mrm.gk.model.layout.LayoutType

sealed class LayoutListUIEvent {
    class Init(val data: LayoutDialogListData) : LayoutListUIEvent()

    class Selected(val name: String, val type: LayoutType) : LayoutListUIEvent()

    object PrintSettings : LayoutListUIEvent()

    object BackClick : LayoutListUIEvent()
}
