/*
 * Home list tab state: three sections of actions plus an initialized flag, empty or false by
 * default.
 */
package ru.x5.mrm.home.ui.list

import ru.x5.mrm.home.ui.model.UiAction

data class HomeListTabUIState(
    val firstSection: List<UiAction> = emptyList(),
    val secondarySection: List<UiAction> = emptyList(),
    val thirdSection: List<UiAction> = emptyList(),
    val isInitialized: Boolean = false,
)
