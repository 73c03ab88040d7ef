/*
 * Lists the seven button identifiers for request-mark list analytics, such as search, print, sort
 * and write-off. Each is a data object whose name holds a fixed click label, and because the class
 * is sealed, a when expression over it must cover all seven.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class RequestMarkListButton : Button() {
    /**
     * Search and Scan reuse the name strings of RequestMarkSearchButton.Search and
     * RequestMarkCreationButton.Scan, so the name alone does not tell these clicks apart.
     */
    data object Search : RequestMarkListButton() {
        override val name: String = "SEARCH_CLICKED"
    }

    data object Scan : RequestMarkListButton() {
        override val name: String = "SCAN_CLICKED"
    }

    data object Print : RequestMarkListButton() {
        override val name: String = "PRINT_CLICKED"
    }

    data object Filter : RequestMarkListButton() {
        override val name: String = "FILTER_CLICKED"
    }

    data object Sort : RequestMarkListButton() {
        override val name: String = "SORT_CLICKED"
    }

    data object WriteOff : RequestMarkListButton() {
        override val name: String = "WRITE_OFF_CLICKED"
    }

    data object GoodsInfo : RequestMarkListButton() {
        override val name: String = "GOODS_INFO_CLICKED"
    }
}
