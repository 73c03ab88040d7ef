/*
 * Lists sortable table fields; the single entry is the date.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model

enum class DefectRateOrderFieldUi {
    DATE
}
