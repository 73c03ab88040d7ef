package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.model

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.model.BakeryWeek

/**
 * Maps the domain week to the UI model. A null isDescending becomes false. breadDisplay strips "%"
 * and turns a decimal comma into a dot, so "12,5%" gives 12.5f.
 */
fun BakeryWeek.toUI(): BakeryTS5Ui {
    return BakeryTS5Ui(
        period = period.toUi(),
        primaryText = primaryText.toUi(),
        // Numeric value of the percentage text, 0 when it cannot be parsed
        primaryFloat = (primaryText.toUi()
            .replace("%", "")
            .replace(",", ".")
            .trim()
            .toFloatOrNull()
            ?: 0.0f),
        mainColor = mainColor.toUi(),
        annotationText = annotationText.toUi(),
        arrowDirection = arrowDirection.toUi(),
        arrowColor = arrowColor.toUi(),
        isDescending = isDescending ?: false,
        isDescendingColor = isDescendingColor.toUi(),
        description = description.toUi(),
        updatedAtFormated = updatedAtFormated.toUi(),
        breadRtlPct = breadRtlPct.toUiRounded().toPercentageWithSign(),
        breadTurnoverPct = breadTurnoverPct.toUi(),
    )
}
