/*
 * Stable tag strings that UI tests use to find parts of the return screen: fixed tags for the
 * screen, back button, filters and list, plus built tags for filter chips and bag rows.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.locators

/** Автотест-локаторы экрана возврата в распределительный центр. */
object ReturnToDistributionCenterReturnLocators {
    const val SCREEN = "ReturnToDistributionCenterReturn_Screen"
    const val BACK_BUTTON = "ReturnToDistributionCenterReturn_BackButton"
    const val FILTERS = "ReturnToDistributionCenterReturn_Filters"
    const val LIST = "ReturnToDistributionCenterReturn_List"

    object Filter {
        fun chip(typeId: String) = "ReturnToDistributionCenterReturn_Filter_$typeId"
    }

    object BagItem {
        /**
         * Each row tag has the bag id in it, so a tag points at a single row only if bag ids are
         * unique.
         */
        fun row(bagId: String) = "ReturnToDistributionCenterReturn_BagItem_$bagId"
    }
}
