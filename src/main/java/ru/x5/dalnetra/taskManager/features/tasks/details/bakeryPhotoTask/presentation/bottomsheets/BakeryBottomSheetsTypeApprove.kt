package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets

// Тип открытого диалога
enum class BakeryBottomSheetsTypeApprove{
    /**
     * Apply with this type opens the photo loading sheet, the same as LOADING_PHOTO.
     */
    APPROVE_TO_CHECK,
    APPROVE_TO_FINISH, // подтверждение завершения задачи
    LOADING_PHOTO // подтверждение загрузки фотографий
}
