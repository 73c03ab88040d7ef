package ru.x5.una.features.supportRequests.creation.domain.model

/**
 * Carries both templateId and initialTemplateId, the same pair that SupportRequestTemplate holds.
 */
class SupportRequestCreation (
    val briefDescription: String?, // Краткое описание
    val description: String?, // Свободное описание обращения
    val answerForms: List<AnswerForm>,
    val catalogNode: Int, // Id каталога из которого создается обращение
    val templateId: Int,
    val initialTemplateId: Int
)
