package ru.x5.aura.support.features.aichat.domain.model

/**
 * A grade tag (a reason the user can tick when grading), shown by its title.
 */
data class GradeTagDomainModel(
    val id: String,
    val title: String,
)
