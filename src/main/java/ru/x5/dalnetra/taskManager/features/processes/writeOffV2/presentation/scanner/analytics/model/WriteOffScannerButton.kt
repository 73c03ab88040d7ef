/*
 * Lists the scanner widgets that WriteOffScannerAnalytics reports, each as a singleton Button. The
 * widget's name string is what identifies it in a sent event. Because the class is sealed, new
 * widgets have to be added in this file.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class WriteOffScannerButton : Button() {
    data object Scanned : WriteOffScannerButton() {
        override val name: String
            get() = "SCANNED"
    }

    data object OpenSearch : WriteOffScannerButton() {
        override val name: String
            get() = "OPEN_SEARCH"
    }

    /**
     * This is reported under a different name from OpenSearch, so the two search entry points can
     * be told apart.
     */
    data object OpenSearchFrov : WriteOffScannerButton() {
        override val name: String
            get() = "OPEN_SEARCH_FROV"
    }

    data object OpenPosition : WriteOffScannerButton() {
        override val name: String
            get() = "OPEN_POSITION"
    }
}
