/*
 * Converts the string for how a position was added into a BakeryPositionAddedMethod.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper.enums

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionAddedMethod

/**
 * Accepts the same two strings as the completion-method mapper; anything else throws an
 * IllegalStateException.
 */
internal fun String.toBakeryPositionAddedMethod(): BakeryPositionAddedMethod =
    when (this) {
        "auto" -> BakeryPositionAddedMethod.AUTO
        "manual" -> BakeryPositionAddedMethod.MANUAL

        else -> error("Unsupported bakery position added method value: $this")
    }
