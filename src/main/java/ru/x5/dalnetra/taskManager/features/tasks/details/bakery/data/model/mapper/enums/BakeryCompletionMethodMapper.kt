/*
 * Maps the wire string for a bakery completion method to its BakeryCompletionMethod value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper.enums

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryCompletionMethod

/**
 * Matching is exact and case-sensitive, so "Manual" throws an IllegalStateException that names the
 * value.
 */
internal fun String.toBakeryCompletionMethod(): BakeryCompletionMethod =
    when (this) {
        "manual" -> BakeryCompletionMethod.MANUAL
        "auto" -> BakeryCompletionMethod.AUTO
        else -> error("Unsupported bakery completion method value: $this")
    }
