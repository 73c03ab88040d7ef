package ru.x5.mrm.shopEquipmentTask.ui

/**
 * Удалить вложения.
 *
 * @param photoPath путь к файлу изображения
 */
internal suspend fun EquipmentTaskViewModel.deletePhotoAttachment(photoPath: String) {
    // The finally block turns loading off even when the delete throws.
    postUIState(stateManager.createLoadingState(isShow = true))
    try {
        // The photo path is sent as an attachment URL, so it must contain "attachments".
        updateTaskUseCase.deleteAttachments(taskId, arrayListOf(photoPath))
    } finally {
        postUIState(stateManager.createLoadingState(isShow = false))
    }

    // Получение обновленной задачи
    getTask(taskId)
}
