/*
 * Builds the UI planogram from a domain planogram. Segments keep their order, and each segment's
 * positions are split into shelves. A position, and any shelf holding it, is flagged as selected
 * when its plu equals selectedPlu. The name and segment numbers are copied through unchanged.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.mapper

import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PlanogramItem
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiPlanogram
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiPosition
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiSegment
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiShelf

internal object UiPlanogramMapper {

    operator fun invoke(planogram: PlanogramItem, selectedPlu: String?): UiPlanogram {
        val name = planogram.name
        val segments = planogram.segments.map { segment ->
            val number = segment.number

            // Sorting before groupBy means positions within a shelf are ordered by actualNumber.
            // Because groupBy keeps first-appearance order, shelves come out ordered by their
            // lowest actualNumber, not by shelfNumber. Example: positions (shelf 2, actual 1),
            // (shelf 1, actual 2), (shelf 2, actual 3) give shelf 2 with actuals 1 and 3, then
            // shelf 1 with actual 2.
            val shelves = segment.positions
                // Отсортировать по actualNumber, чтобы удобно было группировать
                .sortedBy { it.actualNumber }
                // Сгруппировать по номеру полки
                .groupBy { position -> position.shelfNumber }
                .map { (_, positions) ->
                    val shelfNumber = positions.firstOrNull()?.shelfNumber ?: 0
                    // Есть ли на текущей полке выбранный продукт?
                    val isSelected = positions.any { it.plu == selectedPlu }

                    // Each position's number is its actualNumber, so the order within a shelf
                    // matches the numbers shown.
                    val uiPositions = positions.map { position ->
                        UiPosition(
                            plu = position.plu,
                            faceWidth = position.faceWidth,
                            faceHeight = position.faceHeight,
                            number = position.actualNumber,
                            isSelected = position.plu == selectedPlu,
                            merchStyle = position.merchStyle,
                        )
                    }

                    // isSelected is true exactly when at least one position on this shelf
                    // is selected.
                    UiShelf(
                        number = shelfNumber,
                        isSelected = isSelected,
                        positions = uiPositions,
                    )
                }

            UiSegment(
                number = number,
                shelves = shelves,
            )
        }

        return UiPlanogram(
            name = name,
            segments = segments,
        )
    }


}
