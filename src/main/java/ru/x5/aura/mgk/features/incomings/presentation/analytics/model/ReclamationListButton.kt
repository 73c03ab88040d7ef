/*
 * Lists four singleton Button values as a sealed type, so a when expression over it can be
 * exhaustive without an else.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ReclamationListButton : Button() {
    /**
     * None of these four names appears in the other sealed Button types in this package.
     */
    data object OpenDocument : ReclamationListButton() {
        override val name: String = "OPEN_DOCUMENT"
    }
    data object OpenAdditionalMenu : ReclamationListButton() {
        override val name: String = "OPEN_ADDITIONAL_MENU"
    }
    data object OpenInfo : ReclamationListButton() {
        override val name: String = "OPEN_INFO"
    }
    data object OpenTtn : ReclamationListButton() {
        override val name: String = "OPEN_TTN"
    }
}
