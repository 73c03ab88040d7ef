/*
 * Declares the single search-filter button reported to analytics, whose reported name is
 * DO_SEARCH.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class EvsdSearchFilterButton : Button() {

    data object DoSearch : EvsdSearchFilterButton() {
        override val name: String
            get() = "DO_SEARCH"
    }
}
