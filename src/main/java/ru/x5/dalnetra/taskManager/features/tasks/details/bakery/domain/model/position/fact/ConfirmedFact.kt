/*
 * Pairs a confirmed BakeryPosition with a revision number and a source tag. The tag is INITIAL or
 * PATCH, which records where the confirmed value came from.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition

data class ConfirmedFact(
    val revision: Long,
    val position: BakeryPosition,
    val source: Source
) {
    enum class Source {
        INITIAL,
        PATCH
    }
}
