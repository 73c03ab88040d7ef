package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

/**
 * Declaration order fixes each constant's ordinal, so reordering changes ordinal values.
 */
enum class ReportStatus {
    DRAFT, // Черновик
    UNDER_REVIEW, // На рассмотрении
    APPROVED, // Согласовано
    DELETED, // Удален
    REJECTED, // Отклонен
    CANCELLED, // Отменен
    UNKNOWN; // Неизвестный статус
}
