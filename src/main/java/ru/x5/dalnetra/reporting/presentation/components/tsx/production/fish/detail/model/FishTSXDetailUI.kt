package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model

/**
 * Данные для детального отчета
 */
data class FishTSXDetailUI(
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false,
    val data: List<FishTSXDetailCategoryUI>,
    /** Сохраняем данные для строки "Итого" в таблице */
    val totalKg: FishTSXDetailCategoryUI?,
)
