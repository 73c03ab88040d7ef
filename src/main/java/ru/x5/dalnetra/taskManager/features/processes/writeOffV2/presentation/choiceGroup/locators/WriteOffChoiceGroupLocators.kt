/*
 * Fixed identifier strings for the elements of the group choice screen. Screen-level elements use
 * constants that share one prefix. List rows get their string from GroupItem, which appends the
 * group id, so each row and checkbox gets its own value per group.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.locators

object WriteOffChoiceGroupLocators {
    const val SCREEN = "WriteOffChoiceGroupContent_Screen"
    const val SEARCH_MODE = "WriteOffChoiceGroupContent_SearchMode"
    const val SEARCH_FIELD = "WriteOffChoiceGroupContent_SearchField"
    const val BACK_BUTTON = "WriteOffChoiceGroupContent_BackButton"
    const val RESET_BUTTON = "WriteOffChoiceGroupContent_ResetButton"
    const val APPLY_BUTTON = "WriteOffChoiceGroupContent_ApplyButton"
    const val SEARCH_COUNT_TITLE = "WriteOffChoiceGroupContent_SearchCountTitle"
    const val SEARCH_COUNT_VALUE = "WriteOffChoiceGroupContent_SearchCountValue"
    const val GROUPS_LIST = "WriteOffChoiceGroupContent_GroupsList"
    const val EMPTY_SEARCH_STATE = "WriteOffChoiceGroupContent_EmptySearchState"

    /**
     * Covers three nesting levels, with a row and a checkbox builder for each level.
     */
    object GroupItem {
        fun groupRow(groupId: String?): String = withGroupId("ItemListSelect_GroupRow", groupId)

        fun groupCheckbox(groupId: String?): String = withGroupId("ItemListSelect_GroupCheckbox", groupId)

        fun subGroupRow(groupId: String?): String = withGroupId("ItemListSelect_SubGroupRow", groupId)

        fun subGroupCheckbox(groupId: String?): String = withGroupId("ItemListSelect_SubGroupCheckbox", groupId)

        fun thirdLevelRow(groupId: String?): String = withGroupId("ItemListSelect_ThirdLevelRow", groupId)

        fun thirdLevelCheckbox(groupId: String?): String = withGroupId("ItemListSelect_ThirdLevelCheckbox", groupId)

        /**
         * A null id becomes "Unknown". For example, groupRow("42") gives
         * "ItemListSelect_GroupRow_42", while groupRow(null) gives
         * "ItemListSelect_GroupRow_Unknown". All rows with null ids on the same level therefore
         * get the same string.
         */
        private fun withGroupId(base: String, groupId: String?): String = base + "_" + (groupId ?: "Unknown")
    }
}
