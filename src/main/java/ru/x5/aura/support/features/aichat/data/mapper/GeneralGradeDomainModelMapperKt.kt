package ru.x5.aura.support.features.aichat.data.mapper

import ru.x5.aura.support.features.aichat.data.model.GradeGeneralApiModel
import ru.x5.aura.support.features.aichat.domain.model.GeneralGradeDomainModel

/**
 * The domain comment is sent as the API text field.
 */
fun GeneralGradeDomainModel.toApiModel() = GradeGeneralApiModel(
    rating = rating,
    tags = tags,
    text = comment,
)
