/*
 * Tag strings for the top bar's back button, search extension, search button and archive button.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object TopBarTestTags {
    const val BACK_BUTTON: String = "TopBar_BackButton"
    const val SEARCH_EXTENSION: String = "TopBar_SearchExtension"
    const val SEARCH_BUTTON: String = "TopBar_SearchButton"
    const val ARCHIVE_BUTTON: String = "TopBar_ArchiveButton"
}
