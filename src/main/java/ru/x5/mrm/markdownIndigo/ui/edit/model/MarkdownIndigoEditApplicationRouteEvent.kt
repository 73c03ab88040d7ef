/*
 * Lists the one-off navigation and dialog requests the edit screen can emit; cases without
 * parameters are singletons, and the others carry the id, text or selection data the destination
 * needs.
 */
package ru.x5.mrm.markdownIndigo.ui.edit.model

import java.time.LocalDateTime
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheet
import ru.x5.mrm.core.model.ShelfLife

sealed class MarkdownIndigoEditApplicationRouteEvent {
    object Scan : MarkdownIndigoEditApplicationRouteEvent()

    object Rejected : MarkdownIndigoEditApplicationRouteEvent()

    object Approved : MarkdownIndigoEditApplicationRouteEvent()

    object Deleted : MarkdownIndigoEditApplicationRouteEvent()

    class StateHistory(val applicationId: Int) : MarkdownIndigoEditApplicationRouteEvent()

    class ShowComment(val data: Pair<String,SingleChoiceBottomSheet.DialogData>) : MarkdownIndigoEditApplicationRouteEvent()

    /**
     * The third element is nullable, so a date can be passed without a shelf life.
     */
    class ShowExpirationDate(val data: Triple<String,LocalDateTime,ShelfLife?>) : MarkdownIndigoEditApplicationRouteEvent()

    object ShowDeleteDialog : MarkdownIndigoEditApplicationRouteEvent()

    class ShowError(val messsage: String) : MarkdownIndigoEditApplicationRouteEvent()
}
