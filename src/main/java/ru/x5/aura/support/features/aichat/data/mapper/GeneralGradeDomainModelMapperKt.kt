package ru.x5.aura.support.features.aichat.data.mapper

import ru.x5.aura.support.features.aichat.data.model.GradeGeneralApiModel
import ru.x5.aura.support.features.aichat.domain.model.GeneralGradeDomainModel

/**
 * The domain comment is sent as the API comment field.
 */
fun GeneralGradeDomainModel.toApiModel() = GradeGeneralApiModel(
    ratingValue = rating,
    tags = tags,
    comment = comment,
)
