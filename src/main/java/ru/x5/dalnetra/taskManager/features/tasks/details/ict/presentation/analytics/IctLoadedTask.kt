package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

/**
 * Нормализованный снимок успешно загруженной задачи для аналитики.
 */
data class IctLoadedTask(
        val subtasksTotal: Int,
        val subtasksCompleted: Int,
        val subtasksImpossible: Int,
        val attachmentsCount: Int,
        val taskPhotosAttached: Int,
        val taskPhotosRequired: Int,
        val taskHintsCount: Int,
        val descriptionImagesCount: Int,
        val hasInstruction: Boolean,
        val canReassign: Boolean,
        val completeEnabled: Boolean,
        val actionsAvailable: List<IctTaskAction>,
        val isSendToPcEnabled: Boolean,
        val executionTimeMinutes: Int?,
)
