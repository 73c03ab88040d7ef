/*
 * Builds the identifier strings for the five-post menu screen and its parts, with per-item ids for
 * group cards and section rows.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.locators

object FivePostShellLocators {
    const val MENU_SCREEN = "FivePostMenuContent_Screen"
    const val MENU_BACK_BUTTON = "FivePostMenuContent_BackButton"
    const val MENU_LIST = "FivePostMenuContent_List"

    /**
     * The index or name is appended as is, so index 2 gives FivePostMenuContent_GroupCard_2.
     */
    fun groupCard(index: Int) = "FivePostMenuContent_GroupCard_$index"
    fun sectionRow(sectionName: String) = "FivePostMenuContent_SectionRow_$sectionName"
}
