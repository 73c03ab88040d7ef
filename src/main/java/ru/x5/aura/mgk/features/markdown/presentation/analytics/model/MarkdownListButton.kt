/*
 * Sealed set of singleton Button subtypes for the markdown list, each fixing the name string it
 * exposes. Because the class is sealed and its subtypes are declared here, a when over
 * MarkdownListButton can be exhaustive without an else branch.
 */
package ru.x5.aura.mgk.features.markdown.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class MarkdownListButton : Button() {
    data object Filter : MarkdownListButton() {
        override val name: String = "FILTER_CLICKED"
    }

    data object Sort : MarkdownListButton() {
        override val name: String = "SORT_CLICKED"
    }

    /**
     * The name says MULTISELECT rather than following the object's own name.
     */
    data object ToggleSelection : MarkdownListButton() {
        override val name: String = "MULTISELECT_CLICKED"
    }

    data object ActivateAll : MarkdownListButton() {
        override val name: String = "ACTIVATE_ALL_CLICKED"
    }

    data object CancelAll : MarkdownListButton() {
        override val name: String = "CANCEL_ALL_CLICKED"
    }

    data object DeleteAll : MarkdownListButton() {
        override val name: String = "DELETE_ALL_CLICKED"
    }

    data object Activate : MarkdownListButton() {
        override val name: String = "ACTIVATE_CLICKED"
    }

    data object Cancel : MarkdownListButton() {
        override val name: String = "CANCEL_CLICKED"
    }

    /**
     * Shares its name string with MarkdownCreationButton.ChangePrice, so the type, not the name,
     * tells the two apart.
     */
    data object ChangePrice : MarkdownListButton() {
        override val name: String = "CHANGE_PRICE_CLICKED"
    }

    data object Delete : MarkdownListButton() {
        override val name: String = "DELETE_CLICKED"
    }

    data object GoodsInfo : MarkdownListButton() {
        override val name: String = "GOODS_INFO_CLICKED"
    }

}
