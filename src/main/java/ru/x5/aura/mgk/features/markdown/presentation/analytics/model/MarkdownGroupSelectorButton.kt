/*
 * Two singleton Button subtypes for the markdown group selector; unlike the other button sets,
 * their names carry no _CLICKED suffix.
 */
package ru.x5.aura.mgk.features.markdown.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class MarkdownGroupSelectorButton : Button() {
    data object Select : MarkdownGroupSelectorButton() {
        override val name: String = "SELECT"
    }

    data object Apply : MarkdownGroupSelectorButton() {
        override val name: String = "APPLY"
    }

}
