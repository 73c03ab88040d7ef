/*
 * Sealed set of singleton Screen subtypes for the four markdown screens, each fixing a constant
 * name prefixed with MARKDOWN_.
 */
package ru.x5.aura.mgk.features.markdown.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

sealed class MarkdownScreen : Screen() {
    data object Creation : MarkdownScreen() {
        override val name: String = "MARKDOWN_CREATION"
    }

    data object Filter : MarkdownScreen() {
        override val name: String = "MARKDOWN_FILTER"
    }

    data object GroupSelector : MarkdownScreen() {
        override val name: String = "MARKDOWN_GROUP_SELECTOR"
    }

    /**
     * As a data object, its toString gives the plain object name, MarkdownList, which differs from
     * this name value.
     */
    data object MarkdownList : MarkdownScreen() {
        override val name: String = "MARKDOWN_LIST"
    }
}
