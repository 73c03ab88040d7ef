/*
 * String identifiers for a filter selector bottom sheet, its options and its reset and apply
 * buttons; USAGE_BOTTOM_SHEET carries its own ConsumablesUsageFilter_ prefix.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesFilterSelectorTestTags {
    const val BOTTOM_SHEET = "ConsumablesFilterSelector_BottomSheet"
    const val OPTION_ITEM = "ConsumablesFilterSelector_OptionItem"
    const val RESET_BUTTON = "ConsumablesFilterSelector_ResetButton"
    const val APPLY_BUTTON = "ConsumablesFilterSelector_ApplyButton"

    /** Селектор «Способ применения». */
    const val USAGE_BOTTOM_SHEET = "ConsumablesUsageFilter_BottomSheet"
}
