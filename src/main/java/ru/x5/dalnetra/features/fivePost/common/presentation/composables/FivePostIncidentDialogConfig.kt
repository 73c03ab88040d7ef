package ru.x5.dalnetra.features.fivePost.common.presentation.composables

/**
 * Конфигурация для диалоговых окон инцидентов
 * @param confirmIsPrimary определяет, будет ли кнопка подтверждения основной
 */
class FivePostIncidentDialogConfig<C>(
    val message: String? = null,
    val confirmButtonText: String,
    val confirmIsPrimary: Boolean = true,
    val cancelButtonText: String? = null,
    val onConfirm: (state: C) -> Unit = {}
)
