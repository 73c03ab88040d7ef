/*
 * Inputs the menu screen sends its view model: going back, asking for a refresh, or opening a
 * chosen section.
 */
package ru.x5.mrm.fivepost.ui.menu.model

import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuUIState.Group.SectionInfo

sealed class FivePostMenuUIEvent {

    object BackButtonPressed : FivePostMenuUIEvent()

    object UpdateData : FivePostMenuUIEvent()

    data class OpenSection(val section: SectionInfo) : FivePostMenuUIEvent()
}
