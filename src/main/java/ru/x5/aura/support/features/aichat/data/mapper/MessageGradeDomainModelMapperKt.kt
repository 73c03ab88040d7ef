package ru.x5.aura.support.features.aichat.data.mapper

import ru.x5.aura.support.features.aichat.data.model.GradeMessageApiModel
import ru.x5.aura.support.features.aichat.domain.model.MessageGradeDomainModel

/**
 * A like sends only is_like. Tags and comment are sent only with a dislike.
 */
fun MessageGradeDomainModel.toApiModel() = if (isLike) {
    GradeMessageApiModel(
        like = isLike,
    )
} else {
    GradeMessageApiModel(
        like = isLike,
        tags = tags,
        comment = comment,
    )
}
