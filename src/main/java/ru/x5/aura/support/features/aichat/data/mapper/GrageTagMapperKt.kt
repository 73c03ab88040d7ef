package ru.x5.aura.support.features.aichat.data.mapper

import ru.x5.aura.support.features.aichat.data.model.GradeTagApiModel
import ru.x5.aura.support.features.aichat.domain.model.GradeTagDomainModel

/**
 * The API title becomes the domain title, and id passes through unchanged.
 */
fun GradeTagApiModel.toDomainModel() = GradeTagDomainModel(
    id = id,
    title = title,
)
