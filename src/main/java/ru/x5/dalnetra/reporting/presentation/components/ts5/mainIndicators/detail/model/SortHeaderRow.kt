/*
 * Names the two sort header rows, each holding its index, Top 0 and Bottom 1.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.model

enum class SortHeaderRow(val rowIndex: Int) {
    Top(0),
    Bottom(1),
}
