package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

/**
 * Причина ошибки валидации; [value] передаётся в аналитику.
 */
enum class IcqValidationReason(val value: String) {
    /**
     * These strings are what analytics receives, so renaming one changes the reported data.
     */
    REQUIRED_EMPTY("required_empty"),
    NUMBER_OUT_OF_BOUNDS("number_out_of_bounds"),
    PHOTOS_NOT_ENOUGH("photos_not_enough"),
    OTHER("other"),
}
