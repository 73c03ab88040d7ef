package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * The buttons of the incomings home screen that its analytics reports. Each name is a fixed string, independent of the object name, so renaming an object does
 * not change it.
 */
internal sealed class IncomingsHomeButton : Button() {
    data object OnArchiveClicked : IncomingsHomeButton() {
        override val name: String get() = "ON_ARCHIVE_CLICKED"
    }

    data object OnFilterClicked : IncomingsHomeButton() {
        override val name: String get() = "ON_FILTER_CLICKED"
    }

    data object OnSortClicked : IncomingsHomeButton() {
        override val name: String get() = "ON_SORT_CLICKED"
    }
}
