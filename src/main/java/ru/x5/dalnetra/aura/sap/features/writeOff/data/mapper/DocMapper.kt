/*
 * Turns one row of the write-off document list into the domain summary, parsing the ISO creation
 * time and translating the status text through DocStatusMapper.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data.mapper

import ru.x5.dalnetra.aura.sap.features.writeOff.data.model.DocDto
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.WriteOffDoc
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object DocMapper {

    /**
     * A missing createdAt gives a null date, and status text that DocStatusMapper does not
     * recognise becomes UNKNOWN.
     */
    operator fun invoke(dto: DocDto): WriteOffDoc {
        return WriteOffDoc(
            number = dto.number,
            status = DocStatusMapper.toDomain(dto.status),
            assetsCount = dto.assetsCount,
            createdAt = dto.createdAt?.let { LocalDateTimeFormat.dateTimeISO.parse(it) },
            hasComment = dto.hasComment,
            author = dto.author
        )
    }
}
