/*
 * Describes the JSON body sent to create a support request: text fields, question-answer forms,
 * attached file ids, catalog and template ids, routing, phone and optional subscribers and
 * contact.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SupportRequestCreationRequest(

    @SerialName("brief_description")
    val briefDescription: String?,

    @SerialName("description")
    val description: String?,

    @SerialName("field_question_answer_forms")
    val appealAnswerForms: List<AppealAnswerFormRequest>,

    @SerialName("files_ids")
    val filesIds: List<Int>,

    @SerialName("catalog_node")
    val catalogNode: Int,

    @SerialName("template_id")
    val templateId: Int,

    @SerialName("initial_template_id")
    val initialTemplateId: Int,

    @SerialName("routing")
    val routing: String?,

    @SerialName("phone_number")
    val phoneNumbers: String?,

    @SerialName("subscribersIds")
    val subscribersIds: List<Long>? = null,

    @SerialName("subscribersEmails")
    val subscribersEmails: List<String>? = null,

    @SerialName("contact_form")
    val contact: ContactRequest? = null
)
