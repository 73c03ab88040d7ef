/*
 * Copies a comment's author and text into the domain comment; DocDetailsMapper calls it only when
 * the document carries a comment.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data.mapper

import ru.x5.dalnetra.aura.sap.features.writeOff.data.model.DocDetailsCommentDto
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocDetailsComment

internal object DocDetailsCommentMapper {

    operator fun invoke(dto: DocDetailsCommentDto): DocDetailsComment {
        return DocDetailsComment(
            authorName = dto.authorName,
            text = dto.text
        )
    }
}
