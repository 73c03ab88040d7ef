/*
 * Holds one decoded support request template entry; id and name are required, and every other
 * field defaults to null when absent.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model

import kotlinx.serialization.Serializable

@Serializable
class SupportRequestTemplateResponse(
    val id: Int,
    val name: String,
    val parentId: Int? = null,
    val parentName: String? = null,
    val template: TemplateResponse? = null,
    val needDescription: Boolean? = null,
    val appealRoutingSystem: String? = null,
)
