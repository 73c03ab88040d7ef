/*
 * Names the three actions on the document print selection screen as singleton Button subtypes
 * whose name getters return fixed uppercase strings, one per action.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class PrintDocsSelectButton : Button() {
    data object UpdateCopyCount : PrintDocsSelectButton() {
        override val name: String get() = "UPDATE_COPY_COUNT"
    }

    data object UpdateItem : PrintDocsSelectButton() {
        override val name: String get() = "UPDATE_ITEM"
    }

    data object Print : PrintDocsSelectButton() {
        override val name: String get() = "PRINT"
    }
}
