/*
 * Gathers a support request's texts, catalog node, template ids, answered forms and routing.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model

class SupportRequestCreation(
    val briefDescription: String?,
    val description: String?,
    val catalogNode: Int,
    val answerForms: List<AnswerForm>,
    val templateId: Int,
    val initialTemplateId: Int,
    val routing: String?,
    val subscribersIds: List<Long>? = null,
    val subscribersEmails: List<String>? = null,
    val contact: Contact? = null
)
