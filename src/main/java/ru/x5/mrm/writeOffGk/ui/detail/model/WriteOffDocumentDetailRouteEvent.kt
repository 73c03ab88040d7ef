/*
 * Lists the events the write-off document detail screen can emit for navigation and results.
 * Because the hierarchy is sealed, a when over it can cover every case without an else branch.
 */
package ru.x5.mrm.writeOffGk.ui.detail.model

import ru.x5.mrm.writeOffGk.domain.model.WriteOffType
import ru.x5.mrm.writeOffGk.ui.detail.WriteOffDocumentDetailScreenResult
import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionScreenData
import ru.x5.mrm.writeOffGk.ui.sorting.UiDocumentPositionsSorting

sealed class WriteOffDocumentDetailRouteEvent {
    /**
     * Pairs the document id with the chosen action. Like the other plain classes here, it compares
     * by identity, so two instances with equal fields are not equal.
     */
    class Result(val documentId: Long, val action: WriteOffDocumentDetailScreenResult.Action) :
        WriteOffDocumentDetailRouteEvent()

    /**
     * Back and GkAuthScreen hold no data, so each is a single data object whose toString prints
     * its name.
     */
    data object Back : WriteOffDocumentDetailRouteEvent()

    class NameEdit(val name: String) : WriteOffDocumentDetailRouteEvent()

    class OpenPosition(val positionScreenData: WriteOffDocumentPositionScreenData) :
        WriteOffDocumentDetailRouteEvent()

    class OpenScan(val writeOffType: WriteOffType) : WriteOffDocumentDetailRouteEvent()

    class Sorting(val sorting: UiDocumentPositionsSorting) : WriteOffDocumentDetailRouteEvent()

    data object GkAuthScreen : WriteOffDocumentDetailRouteEvent()

    class Gallery(val photos: List<String>, val position: Int) : WriteOffDocumentDetailRouteEvent()
}
