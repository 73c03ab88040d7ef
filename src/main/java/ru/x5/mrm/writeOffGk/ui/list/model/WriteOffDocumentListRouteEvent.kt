/*
 * Closed set of navigation side effects from the document list: the auth, back and create routes
 * are singletons, while the detail and sorting routes carry their payload.
 */
package ru.x5.mrm.writeOffGk.ui.list.model

import ru.x5.mrm.writeOffGk.ui.sorting.UiDocumentListSorting

// Внутренние события для работы навигации (сайд эффекты)
sealed class WriteOffDocumentListRouteEvent {

    object GkAuthScreen : WriteOffDocumentListRouteEvent()

    object Back : WriteOffDocumentListRouteEvent()

    object CreateDocument : WriteOffDocumentListRouteEvent()

    class DocumentDetail(
        val documentId: Long,
    ) : WriteOffDocumentListRouteEvent()

    /**
     * Carries the sorting to hand to the sorting route.
     */
    class Sorting(
        val sorting: UiDocumentListSorting
    ) : WriteOffDocumentListRouteEvent()

}
