/*
 * Identifies the five buttons on the write-off documents list whose clicks are reported to
 * analytics, each as a singleton with a fixed name string.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * The class is sealed, so a when over this type covers exactly these five objects.
 */
sealed class WriteOffListDocumentsButton : Button() {
    data object CreateDocument : WriteOffListDocumentsButton() {
        override val name: String = "CREATE_DOCUMENT"
    }

    data object OpenDocument : WriteOffListDocumentsButton() {
        override val name: String = "OPEN_DOCUMENT"
    }

    data object ReleaseDocuments : WriteOffListDocumentsButton() {
        override val name: String = "RELEASE_DOCUMENTS"
    }

    data object OpenFilter : WriteOffListDocumentsButton() {
        override val name: String = "OPEN_FILTER"
    }

    data object OpenSort : WriteOffListDocumentsButton() {
        override val name: String = "OPEN_SORT"
    }
}
