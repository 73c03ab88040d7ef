/*
 * Holds the only button tracked on the request-mark search screen, which
 * RequestMarkSearchAnalytics.searchClicked reports as SEARCH_CLICKED.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class RequestMarkSearchButton : Button() {
    data object Search : RequestMarkSearchButton() {
        override val name: String = "SEARCH_CLICKED"
    }
}
