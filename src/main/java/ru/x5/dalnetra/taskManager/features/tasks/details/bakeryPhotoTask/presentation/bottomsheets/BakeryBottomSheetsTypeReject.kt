package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets

// Тип открытого диалога
enum class BakeryBottomSheetsTypeReject{
    REJECT_BEFORE_START, // отказ от начала выполнения задачи
    REJECT_IN_PROCESS // отказ от решения задачи сотрудником, который ее начал
}
