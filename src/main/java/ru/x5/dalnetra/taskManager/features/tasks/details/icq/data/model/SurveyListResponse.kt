/*
 * Holds one page of survey list items, with paging metadata and the errors required by the
 * envelope interface.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

/**
 * Each property has a default, so keys missing from the JSON decode to empty values.
 */
@Serializable
data class SurveyListResponse(
    val data: List<SurveyListItemDto> = emptyList(),
    val meta: PagingMetaDto = PagingMetaDto(),
    override val errors: List<ApiError> = emptyList()
) : IcqResponseEnvelope
