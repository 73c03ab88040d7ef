package ru.x5.aura.mgk.features.processes.requestmark.data.api

import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * The list request's query: each set criterion under its own name, dates as dd.MM.yyyy and the
 * chosen statuses, request types and stamp types as comma-separated codes. Unset criteria are
 * left out.
 */
internal fun RequestMarkFilter.toRequestMarkQueries(): List<Pair<String, Any?>> = listOf(
    "articles" to articles,
    "goodsName" to goodsName,
    "merchandiseGroupIds" to merchandiseGroupIds,
    "dateCreationFrom" to dateCreationFrom?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
    "dateCreationTo" to dateCreationTo?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
    "exciseStamp" to exciseStamp,
    "statusGroups" to statusGroups.takeIf { it.isNotEmpty() }?.joinToString(",") { it.code },
    "requestTypes" to requestTypes.takeIf { it.isNotEmpty() }?.joinToString(",") { it.code },
    "exciseStampTypes" to exciseStampTypes.takeIf { it.isNotEmpty() }?.joinToString(",") { it.code },
)
