package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

/**
 * Исход отправки задачи на ПК для аналитики.
 */
enum class IctSendToPcOutcome(val value: String) {
    /**
     * Keep these strings stable; they are the values reported to analytics.
     */
    SUCCESS("success"),
    IGNORED("ignored"),
    FAILED("failed"),
}
