/*
 * Builds the API body for a new support request from the domain form, the ids of already-uploaded
 * attachments and a phone number string. Scalar fields are copied as they are, and each answer
 * form becomes one answer entry.
 */
package ru.x5.una.features.supportRequests.creation.data.api.model.mapper

import ru.x5.una.features.supportRequests.creation.data.api.model.AppealAnswerFormRequest
import ru.x5.una.features.supportRequests.creation.data.api.model.SupportRequestCreationRequest
import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestCreation

/**
 * As a Function3 object it can be called like a function, for example
 * SupportRequestCreationRequestMapper(form, ids, phones), or passed wherever a three-argument
 * function is expected.
 */
object SupportRequestCreationRequestMapper : Function3<SupportRequestCreation, List<Int>, String,
		SupportRequestCreationRequest> {
	override fun invoke(
		supportRequestCreation: SupportRequestCreation,
		attachmentIds: List<Int>,
		phoneNumbers: String
	): SupportRequestCreationRequest =
		SupportRequestCreationRequest(
			briefDescription = supportRequestCreation.briefDescription,
			description = supportRequestCreation.description,
			appealAnswerForms = supportRequestCreation.answerForms.map {
				// One entry per answer form, in the same order, with fieldId sent as field; an
				// empty answerForms list yields an empty appealAnswerForms list.
				AppealAnswerFormRequest(
					answers = it.answers,
					isAvailableInZno = it.isAvailableInZno,
					field = it.fieldId,
					type = it.type,
					question = it.question,
				)
			},
			filesIds = attachmentIds,
			catalogNode = supportRequestCreation.catalogNode,
			phoneNumbers = phoneNumbers,
			templateId = supportRequestCreation.templateId,
			initialTemplateId = supportRequestCreation.initialTemplateId
		)
}
