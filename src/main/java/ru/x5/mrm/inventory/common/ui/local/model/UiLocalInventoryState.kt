package ru.x5.mrm.inventory.common.ui.local.model

enum class UiLocalInventoryState {
    // Черновик
    NEW,
    /**
     * Declared between NEW (draft) and COUNTED (operation completed).
     */
    IN_PROGRESS,
    // Завершение операции
    COUNTED,
    // Неизвестно
    UNKNOWN,
}
