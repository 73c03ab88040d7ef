/*
 * Collects position ids into a set, so duplicate ids collapse and the selection intersection
 * checks membership quickly.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.model

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition

internal fun List<BakeryPosition>.setOfIds(): Set<String> = mapTo(mutableSetOf()) { it.id }
