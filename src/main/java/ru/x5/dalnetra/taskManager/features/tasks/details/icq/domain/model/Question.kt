/*
 * Holds one question with its type, required flag, progress, options, answer, photo upload state
 * and links to nearby questions; numeric bounds and photo count are optional and default to null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

data class Question(
    val id: String,
    val title: String,
    val description: String?,
    val type: QuestionType,
    val isRequired: Boolean,
    val progressPercentage: Int,
    val minValue: Double? = null,
    val maxValue: Double? = null,
    val photoCount: Int? = null,
    val options: List<Option>,
    val answer: Answer?,
    val photoUpload: PhotoUpload?,
    val navigation: QuestionNavigation
)
