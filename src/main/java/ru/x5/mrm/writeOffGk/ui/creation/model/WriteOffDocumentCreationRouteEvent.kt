/*
 * Navigation requests from the creation screen: a created document's detail, going back, or the
 * auth screen.
 */
package ru.x5.mrm.writeOffGk.ui.creation.model

sealed class WriteOffDocumentCreationRouteEvent {
    class DocumentDetail(val documentId: Long, val typeCode: String?) :
        WriteOffDocumentCreationRouteEvent()

    object Back : WriteOffDocumentCreationRouteEvent()
    object GkAuthScreen : WriteOffDocumentCreationRouteEvent()
}
