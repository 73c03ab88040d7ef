/*
 * Suspend transform for combine that pairs the query with the selected group ids.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

internal suspend fun combineQueryAndGroups(
    query: kotlin.String,
    groupIds: kotlin.collections.List<kotlin.String>,
) = query to groupIds
