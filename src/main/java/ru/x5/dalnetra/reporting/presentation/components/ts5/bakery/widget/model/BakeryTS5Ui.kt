/*
 * Maps the domain BakeryWeek onto BakeryTS5Ui, the display model the widget reads. Most text
 * fields pass through toUi(). primaryFloat is parsed from the converted primaryText, and
 * breadRtlPct is rounded before a sign is added.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.model

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.model.BakeryWeek

/**
 * Every field has a default, so BakeryTS5Ui() builds a model with one shared default string in
 * each text field, primaryFloat 0f and isDescending false.
 */
data class BakeryTS5Ui(
    val period: String                      = "н/д",
    val primaryText: String                 = "н/д",
    val primaryFloat: Float                 = 0f,
    val mainColor: String                   = "н/д",
    val annotationText: String              = "н/д",
    val arrowDirection: String              = "н/д",
    val arrowColor: String                  = "н/д",
    val isDescending: Boolean               = false,
    val isDescendingColor: String           = "н/д",
    val description: String                 = "н/д",
    val updatedAtFormated: String           = "н/д",
    val breadRtlPct: String                 = "н/д",
    val breadTurnoverPct: String            = "н/д"
)

/**
 * A null isDescending becomes false; breadTurnoverPct only goes through toUi(), while breadRtlPct
 * goes through toUiRounded() and then toPercentageWithSign().
 */
fun BakeryWeek.toUI(): BakeryTS5Ui {
    /**
     * Removing "%", turning commas into dots and trimming lets "12,5 %" parse to 12.5f. Text that
     * is still not a number after these steps gives 0f.
     */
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
