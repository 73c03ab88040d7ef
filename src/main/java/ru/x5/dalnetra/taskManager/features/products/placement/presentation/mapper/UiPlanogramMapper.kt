/*
 * Builds the display model of a planogram and marks the shelves and positions whose PLU equals the
 * selected one. Segments keep their domain order. Shelves are rebuilt only from a segment's
 * positions, so a segment with no positions gets an empty shelf list. A null selection matches no
 * PLU, so nothing is marked.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.mapper

import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Planogram
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.model.UiPlanogram
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.model.UiPosition
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.model.UiSegment
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.model.UiShelf

object UiPlanogramMapper {

    operator fun invoke(planogram: Planogram, selectedPlu: String?): UiPlanogram {

        // Sorting before grouping sets two orders. Within a shelf, positions run by actual number.
        // Shelves follow the lowest actual number they hold, not their shelf number: positions
        // (shelf 2, #1) and (shelf 1, #2) put shelf 2 first.
        val uiSegments: List<UiSegment> = planogram.segments.map { segment ->

            val uiShelves: List<UiShelf> = segment.positions
                .sortedBy { it.actualNumber }
                .groupBy { it.shelfNumber }
                .map { (_, positions) ->
                    UiShelf(
                        number = positions.firstOrNull()?.shelfNumber ?: 0,
                        isSelected = positions.any { it.plu == selectedPlu },
                        positions = positions.map { position ->
                            UiPosition(
                                id = position.id,
                                plu = position.plu,
                                faceWidth = position.faceWidth,
                                faceHeight = position.faceHeight,
                                number = position.actualNumber,
                                isSelected = position.plu == selectedPlu,
                            )
                        },
                    )
                }

            UiSegment(segment.number, uiShelves)
        }

        return UiPlanogram(
            name = planogram.name,
            segments = uiSegments,
        )
    }
}
