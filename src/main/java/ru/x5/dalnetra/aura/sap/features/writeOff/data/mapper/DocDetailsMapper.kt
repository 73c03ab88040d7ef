/*
 * Builds the full domain view of one write-off document from its transfer object, handing each
 * nested part to its own mapper: the status to DocStatusMapper, the comment, each asset and each
 * signer, while both timestamps go through the ISO date-time parser.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data.mapper

import ru.x5.dalnetra.aura.sap.features.writeOff.data.model.DocDetailsDto
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocDetails
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object DocDetailsMapper {

    /**
     * A null timestamp or a null comment stays null instead of being parsed or mapped, and the
     * asset and signer lists keep their order and size.
     */
    operator fun invoke(dto: DocDetailsDto): DocDetails {
        return DocDetails(
            documentNum = dto.documentNumber,
            createdAt = dto.createdAt?.let { LocalDateTimeFormat.dateTimeISO.parse(it) },
            cancelledAt = dto.cancelledAt?.let { LocalDateTimeFormat.dateTimeISO.parse(it) },
            status = DocStatusMapper.toDomain(dto.status),
            comment = dto.comment?.let { DocDetailsCommentMapper(it) },
            autoCancellationComment = dto.autoCancellationComment,
            assets = dto.assets.map { DocDetailsAssetMapper(it) },
            author = dto.author,
            signers = dto.signers.map { DocDetailsSignerMapper(it) }
        )
    }
}
