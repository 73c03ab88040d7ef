/*
 * Builds the UI planogram from a domain planogram and marks the product given by selectedPlu. For
 * each segment, positions are sorted by actualNumber and grouped into shelves by shelfNumber. A
 * position is flagged when its plu equals selectedPlu, and a shelf is flagged when any of its
 * positions matches. The segment order and the planogram name are kept as they are.
 */
package ru.x5.mrm.planogram.placement.ui.model.mapper

import ru.x5.mrm.planogram.placement.domain.model.Planogram
import ru.x5.mrm.planogram.placement.ui.model.UiPlanogram
import ru.x5.mrm.planogram.placement.ui.model.UiPosition
import ru.x5.mrm.planogram.placement.ui.model.UiSegment
import ru.x5.mrm.planogram.placement.ui.model.UiShelf

object UiPlanogramMapper : (Planogram, String?) -> UiPlanogram {

    override fun invoke(planogram: Planogram, selectedPlu: String?): UiPlanogram = with(planogram) {
        // Shelves come out in the order of their lowest actualNumber, not by shelf number, because
        // groupBy keeps the order in which keys first appear. For example, positions 1 (shelf 2),
        // 2 (shelf 1) and 3 (shelf 2) give shelf 2 with positions [1, 3], then shelf 1 with [2].
        val segments = segments.map { segment ->
            val shelves = segment.positions
                .sortedBy { it.actualNumber }
                .groupBy { it.shelfNumber }
                .map { entry ->
                    val shelfNumber = entry.value.firstOrNull()?.shelfNumber ?: 0
                    val containsSelectedPlu = entry.value.any { it.plu == selectedPlu }
                    val positions = entry.value.map { position ->
                        UiPosition(
                            id = position.id,
                            plu = position.plu,
                            faceWidth = position.faceWidth,
                            faceHeight = position.faceHeight,
                            number = position.actualNumber,
                            isSelected = position.plu == selectedPlu
                        )
                    }
                    UiShelf(
                        number = shelfNumber,
                        isSelected = containsSelectedPlu, // есть ли выбранный товар на полке
                        positions = positions
                    )
                }
            UiSegment(
                number = segment.number,
                shelves = shelves
            )
        }
        UiPlanogram(
            name = name,
            segments = segments
        )
    }
}
