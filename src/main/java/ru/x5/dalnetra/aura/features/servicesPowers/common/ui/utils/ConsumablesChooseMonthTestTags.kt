/*
 * String identifiers for a month-choice bottom sheet, its title and month items.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesChooseMonthTestTags {
    const val BOTTOM_SHEET = "ConsumablesChooseMonth_BottomSheet"
    const val TITLE = "ConsumablesChooseMonth_Title"
    const val MONTH_ITEM = "ConsumablesChooseMonth_MonthItem"
    /**
     * Its prefix is ConsumablesChooseNextMonth_, not the object's name.
     */
    const val NEXT_MONTH_ITEM = "ConsumablesChooseNextMonth_MonthItem"
}
