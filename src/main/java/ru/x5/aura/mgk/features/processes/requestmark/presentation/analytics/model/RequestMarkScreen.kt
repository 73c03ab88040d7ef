/*
 * Defines the five request-mark screens used as analytics sections, each a singleton whose name is
 * a fixed screen label.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal sealed class RequestMarkScreen : Screen() {
    data object Creation : RequestMarkScreen() {
        override val name: String = "REQUEST_MARK_CREATION"
    }

    data object List : RequestMarkScreen() {
        override val name: String = "REQUEST_MARK_LIST"
    }

    /**
     * RequestMarkSearchAnalytics uses this object as SECTION for both its lifecycle events and its
     * click events.
     */
    data object Search : RequestMarkScreen() {
        override val name: String = "REQUEST_MARK_SEARCH"
    }

    data object Filter : RequestMarkScreen() {
        override val name: String = "REQUEST_MARK_FILTER"
    }

    data object GroupSelector : RequestMarkScreen() {
        override val name: String = "REQUEST_MARK_GROUP_SELECTOR"
    }
}
