package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

/** Сведения о выбранной причине отказа для аналитики. */
data class IctRejectInfo(
        val reasonId: String,
        val isOther: Boolean,
        val commentLength: Int,
)
