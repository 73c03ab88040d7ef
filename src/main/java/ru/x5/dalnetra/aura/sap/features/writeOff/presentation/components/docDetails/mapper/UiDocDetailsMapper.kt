/*
 * Turns a domain DocDetails into the UiDocDetails the screen shows. It formats the creation time
 * as a day-month-year string and picks one comment to display, while the other fields pass through
 * unchanged.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocDetails
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.model.UiDocDetails
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.model.UiDocDetailsComment
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object UiDocDetailsMapper {

    operator fun invoke(details: DocDetails): UiDocDetails {
        // An auto-cancellation comment takes priority over the regular comment and is shown with a
        // null author. A regular comment has a missing author or text replaced by an empty string.
        // With neither comment, the result is null.
        return UiDocDetails(
            documentNum = details.documentNum,
            createdAt = details.createdAt?.let {
                // A null createdAt stays null; otherwise only the date part is formatted, so the
                // time of day is dropped. The format is rebuilt on every call.
                LocalDateTime.Format {
                    date(LocalDateTimeFormat.dd_MM_yyyy)
                }.format(it)
            },
            status = details.status,
            comment = details.autoCancellationComment
                ?.let { UiDocDetailsComment(authorName = null, text = it) }
                ?: details.comment?.let { UiDocDetailsComment(it.authorName.orEmpty(), it.text.orEmpty()) },
            assets = details.assets,
            author = details.author,
            signers = details.signers
        )
    }
}
