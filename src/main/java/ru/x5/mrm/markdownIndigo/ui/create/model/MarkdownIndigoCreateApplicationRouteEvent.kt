/*
 * Events that route the create-application screen: what follows a send or a create, opening a
 * comment-type or expiration-date sheet, scanning, or showing an error.
 */
package ru.x5.mrm.markdownIndigo.ui.create.model

import java.time.LocalDateTime
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheet
import ru.x5.mrm.core.model.ShelfLife

sealed class MarkdownIndigoCreateApplicationRouteEvent {
    /**
     * Send and Created carry the same Boolean flag and differ only in type.
     */
    class Send(val openApplicationList: Boolean) : MarkdownIndigoCreateApplicationRouteEvent()
    class Created(val openApplicationList: Boolean) : MarkdownIndigoCreateApplicationRouteEvent()
    class ShowCommentType(
        val data: Pair<String, SingleChoiceBottomSheet.DialogData>,
    ) : MarkdownIndigoCreateApplicationRouteEvent()
    class ShowExpirationDate(
        val data: Triple<String, LocalDateTime, ShelfLife?>,
    ) : MarkdownIndigoCreateApplicationRouteEvent()
    /**
     * Scan has no payload, so one object instance serves every use.
     */
    object Scan : MarkdownIndigoCreateApplicationRouteEvent()
    class ShowError(val message: String) : MarkdownIndigoCreateApplicationRouteEvent()
}
