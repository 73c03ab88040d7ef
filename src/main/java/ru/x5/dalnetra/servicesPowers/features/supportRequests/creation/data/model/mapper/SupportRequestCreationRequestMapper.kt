/*
 * Converts a domain support-request creation into the serializable request body. It copies the
 * domain fields across and adds the uploaded attachment ids and a phone number that the caller
 * supplies separately. Each answer form becomes an AppealAnswerFormRequest, with its fieldId moved
 * to field, and an optional contact becomes a ContactRequest.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.mapper

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.AppealAnswerFormRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.ContactRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.SupportRequestCreationRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestCreation

internal object SupportRequestCreationRequestMapper {

    /**
     * Called as SupportRequestCreationRequestMapper(creation, ids, phones). attachmentIds is
     * passed through unchanged as filesIds, so an empty list sends an empty list.
     */
    operator fun invoke(
        supportRequestCreation: SupportRequestCreation,
        attachmentIds:List<Int>,
        phoneNumbers: String?
    ): SupportRequestCreationRequest {
        // with lets the unqualified names below, such as briefDescription, read from
        // supportRequestCreation. map keeps the answer forms in their original order.
        return with(supportRequestCreation) {
            // The top-level phone number takes phoneNumbers, while the nested contact's id takes
            // contact.id. A null contact is sent as null.
            SupportRequestCreationRequest(
                briefDescription = briefDescription,
                description = description,
                appealAnswerForms = answerForms.map { answerForm ->
                    AppealAnswerFormRequest(
                        field = answerForm.fieldId,
                        answers = answerForm.answers,
                        type = answerForm.type,
                        question = answerForm.question,
                        isAvailableInZno = answerForm.isAvailableInZno
                    )
                },
                filesIds = attachmentIds,
                catalogNode = catalogNode,
                templateId = templateId,
                initialTemplateId = initialTemplateId,
                routing = routing,
                phoneNumbers = phoneNumbers,
                subscribersIds = subscribersIds,
                subscribersEmails = subscribersEmails,
                contact = contact?.let { contact ->
                    ContactRequest(
                        name = contact.name,
                        phoneNumber = contact.phoneNumber,
                        email = contact.email,
                        id = contact.id
                    )
                }
            )
        }
    }
}
