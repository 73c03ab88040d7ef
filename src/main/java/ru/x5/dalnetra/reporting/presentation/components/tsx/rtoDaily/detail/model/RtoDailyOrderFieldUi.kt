package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model

/**
 * UI-модель полей сортировки RTO по дням
 */
enum class RtoDailyOrderFieldUi {
    /**
     * Each constant needs a matching RtoOrderField, because both sort mappers use an exhaustive
     * when.
     */
    RTO,
    RTO_SHARE
}
