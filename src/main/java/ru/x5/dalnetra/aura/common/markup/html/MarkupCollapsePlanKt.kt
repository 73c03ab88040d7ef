package ru.x5.dalnetra.aura.common.markup.html

import kotlin.math.floor

// Число строк без ограничения.
const val UNLIMITED_LINES: Int = Int.MAX_VALUE

/**
 * Строит план «свёрнутой» области: накапливает строки по их измеренной [RowHeightMeasurer.measure]-
 * высоте, пока те помещаются в [collapsedBudgetPx]; та, что не поместилась, режется по строкам,
 * сколько целиком влезает в остаток (если она усекаемая и вмещается хотя бы одна строка); остальное
 * отбрасывается. [CollapsePlan.overflow] = «что-то не показалось».
 *
 * Если [expanded] — показывает всё ([UNLIMITED_LINES]) и считает итоговую высоту.
 */
fun collapsePlan(
    rowCount: Int,
    expanded: Boolean,
    collapsedBudgetPx: Int,
    lineHeightPx: Float,
    isTruncatable: (index: Int) -> Boolean,
    measure: RowHeightMeasurer,
): CollapsePlan {
    val visible = ArrayList<PlannedRow>()
    var collapsedHeight = 0
    var overflow = false

    for (i in 0 until rowCount) {
        val remaining = collapsedBudgetPx - collapsedHeight
        // В свёрнутом виде бюджет исчерпан — прекращаем сразу, не измеряя остальные строки.
        if (!expanded && remaining <= 0) {
            overflow = true
            break
        }
        val fullHeight = measure.measure(i, UNLIMITED_LINES)
        // When expanded, the budget is ignored, so collapsedHeight ends up as the total height of
        // all rows.
        if (expanded || fullHeight <= remaining) {
            visible += PlannedRow(i, UNLIMITED_LINES, fullHeight)
            collapsedHeight += fullHeight
            continue
        }
        // Row doesn't fit in the remainder: fit as many whole lines as the remaining height allows.
        val fit = floor(remaining / lineHeightPx).toInt()
        if (isTruncatable(i) && fit > 0) {
            // измеряем реальную высоту при фактическом числе строк (а не fit * lineHeightPx)
            val fitHeight = measure.measure(i, fit)
            visible += PlannedRow(i, fit, fitHeight)
            collapsedHeight += fitHeight
        }
        // Overflow is set even after a partial row is added, because that row's remaining lines
        // stay hidden.
        overflow = true
        break
    }

    return CollapsePlan(visible, collapsedHeight, overflow)
}
