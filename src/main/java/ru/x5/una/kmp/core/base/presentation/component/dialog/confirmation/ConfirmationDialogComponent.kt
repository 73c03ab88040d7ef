package ru.x5.una.kmp.core.base.presentation.component.dialog.confirmation

/**
 * Компонент UI диалога с подтверждением действий
 */
interface ConfirmationDialogComponent {

    /** Заголовок диалога */
    val title: String?

    /** Сообщение диалога */
    val message: String

    /** Текст кнопки подтверждения действия */
    val confirmButtonText: String?

    /** Текст кнопки отмены действия */
    val cancelButtonText: String?

    /** Действие при нажатии на кнопку подтверждения */
    fun onConfirmButtonClicked()

    /** Действие при нажатии на кнопку отмены */
    fun onCancelButtonClicked()

    /** Действие при закрытии диалога */
    fun onDismissed()
}
