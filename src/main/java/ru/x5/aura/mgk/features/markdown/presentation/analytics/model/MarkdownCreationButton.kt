/*
 * Sealed set of singleton Button subtypes for the markdown creation screen, each fixing a constant
 * name.
 */
package ru.x5.aura.mgk.features.markdown.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class MarkdownCreationButton : Button() {
    /**
     * Same name string as MarkdownListButton.ChangePrice; only the type differs.
     */
    data object ChangePrice : MarkdownCreationButton() {
        override val name: String = "CHANGE_PRICE_CLICKED"
    }

    data object Create : MarkdownCreationButton() {
        override val name: String = "CREATE_CLICKED"
    }

    data object CantScan : MarkdownCreationButton() {
        override val name: String = "CANT_SCAN_CLICKED"
    }
}
