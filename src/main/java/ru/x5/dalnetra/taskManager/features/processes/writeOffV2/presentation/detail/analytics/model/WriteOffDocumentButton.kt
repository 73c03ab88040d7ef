/*
 * Defines the fixed set of buttons whose clicks the write-off document analytics reports. Each
 * case is a singleton whose name getter returns a constant string, and that string is the
 * identifier it exposes through the Button base type.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Because the class is sealed, a new button needs a case here and a matching sending method in the
 * analytics class.
 */
sealed class WriteOffDocumentButton: Button(){

    data object DeleteDocument : WriteOffDocumentButton() {
        override val name: String get() = "DELETE_DOCUMENT"
    }

    data object DeletePosition : WriteOffDocumentButton() {
        override val name: String get() = "DELETE_POSITION"
    }

    data object PositionSort : WriteOffDocumentButton() {
        override val name: String get() = "POSITION_SORT"
    }

    data object ReleaseDocument : WriteOffDocumentButton() {
        override val name: String get() = "RELEASE_DOCUMENT"
    }

    data object ClickOpenPosition : WriteOffDocumentButton() {
        override val name: String get() = "CLICK_OPEN_POSITION"
    }

    data object ScanOpenPosition : WriteOffDocumentButton() {
        override val name: String get() = "SCAN_OPEN_POSITION"
    }
}
