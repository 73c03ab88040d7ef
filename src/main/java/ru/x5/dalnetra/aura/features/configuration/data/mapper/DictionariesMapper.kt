/*
 * Maps the dictionaries part of the configuration response into domain form. mapDictionaries is
 * called from mapConfiguration and wraps the markdown request dictionaries. mapMarkdownRequests
 * converts their three lists element by element, keeping order and size, so an empty list in the
 * response gives an empty list in the model.
 */
package ru.x5.dalnetra.aura.features.configuration.data.mapper

import ru.x5.dalnetra.aura.features.configuration.data.api.model.DictionariesResponse
import ru.x5.dalnetra.aura.features.configuration.data.api.model.MarkdownRequestItemStatusResponse
import ru.x5.dalnetra.aura.features.configuration.data.api.model.MarkdownRequestStatusResponse
import ru.x5.dalnetra.aura.features.configuration.data.api.model.MarkdownRequestStatusesStageResponse
import ru.x5.dalnetra.aura.features.configuration.data.api.model.MarkdownRequestsResponse
import ru.x5.dalnetra.aura.features.configuration.domain.model.Configuration

internal fun mapDictionaries(response: DictionariesResponse): Configuration.Dictionaries {
    return Configuration.Dictionaries(
        markdownRequests = mapMarkdownRequests(response.markdownRequestsResponse),
    )
}

private fun mapMarkdownRequests(response: MarkdownRequestsResponse): Configuration.Dictionaries.MarkdownRequests {
    return Configuration.Dictionaries.MarkdownRequests(
        requestStatuses = response.requestStatusesResponse.map { mapRequestStatus(it) },
        requestItemStatuses = response.requestItemStatusesResponse.map { mapRequestItemStatus(it) },
        requestItemStatusesStages = response.requestItemStatusesStagesResponse.map { mapRequestItemStatusesStage(it) }
    )
}

/**
 * The stage is copied as is. MarkdownRequestStatusesEntityMapper later stores it as stepId.
 */
private fun mapRequestStatus(response: MarkdownRequestStatusResponse): Configuration.Dictionaries.MarkdownRequests.MarkdownRequestStatus {
    return Configuration.Dictionaries.MarkdownRequests.MarkdownRequestStatus(
        id = response.id,
        name = response.name,
        color = response.color,
        shortName = response.shortName,
        stage = response.stage,
    )
}

/**
 * Item statuses carry only an id, a name and a color, with no short name or stage.
 */
private fun mapRequestItemStatus(response: MarkdownRequestItemStatusResponse): Configuration.Dictionaries.MarkdownRequests.MarkdownRequestItemStatus {
    return Configuration.Dictionaries.MarkdownRequests.MarkdownRequestItemStatus(
        id = response.id,
        name = response.name,
        color = response.color,
    )
}

/**
 * Stages carry only an id and a name.
 */
private fun mapRequestItemStatusesStage(response: MarkdownRequestStatusesStageResponse): Configuration.Dictionaries.MarkdownRequests.MarkdownRequestStatusesStage {
    return Configuration.Dictionaries.MarkdownRequests.MarkdownRequestStatusesStage(
        id = response.id,
        name = response.name,
    )
}
