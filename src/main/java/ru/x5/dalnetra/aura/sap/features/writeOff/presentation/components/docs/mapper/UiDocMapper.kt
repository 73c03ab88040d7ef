/*
 * Converts a domain write-off document into its display model, copying fields as they are except
 * the creation timestamp, which becomes text.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.model.UiDoc
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.WriteOffDoc

internal object UiDocMapper {
    operator fun invoke(
        doc: WriteOffDoc,
    ): UiDoc {
        return UiDoc(
            number = doc.number,
            status = doc.status,
            dateCreated = doc.createdAt?.let { LocalDateTime.Format { date(LocalDateTimeFormat.dd_MM_yyyy) }.format(it) },
            assetsCount = doc.assetsCount,
            hasComment = doc.hasComment,
            author = doc.author,
        )
    }
}
