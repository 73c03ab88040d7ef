/*
 * Groups bottom sheet screens as fragments sharing the fragmentName BOTTOM_SHEET, while each
 * nested object supplies its own name.
 */
package ru.x5.dalnetra.aura.common.analytics.model

abstract class BottomSheet : Fragment {
    override val fragmentName: String = "BOTTOM_SHEET"

    data object SoftUpdate : ru.x5.dalnetra.aura.common.analytics.model.BottomSheet() {
        override val name: String = "SOFT_UPDATE"
    }

    data object StoreSelection : ru.x5.dalnetra.aura.common.analytics.model.BottomSheet() {
        override val name: String = "STORE_SELECTION"
    }
}
