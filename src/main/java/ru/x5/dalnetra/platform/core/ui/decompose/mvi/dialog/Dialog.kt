package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog

/**
 * Задачи:
 * 1. Определяет как создавать и, соответственно, показывать тот или иной диалог.
 * 2. Определяет, как обрабатывать результат определённого диалога.
 */
sealed class Dialog(val config: DialogConfig) {
    /**
     * Типовой диалог отображения некой информации.
     */
    class Alert(
        config: DialogConfig.Alert,
        val onDismiss: (() -> Unit)? = null,
        val onButtonClicked: (() -> Unit)? = null
    ) : Dialog(config)

    /**
     * Типовой диалог, отображающий потенциально-опасное действие (например, удаление данных, выход и т.п.),
     * по отношению к которому требуется подтверждение перед совершением действия.
     */
    class Confirmation(
        config: DialogConfig.Confirmation,
        val onDismiss: (() -> Unit)? = null,
        val onPositiveButtonClicked: (() -> Unit)? = null,
        val onNegativeButtonClicked: (() -> Unit)? = null
    ) : Dialog(config)

    /**
     * Диалог с тремя кнопками действий.
     */
    class Action(
        config: DialogConfig.Action,
        val onDismiss: (() -> Unit)? = null,
        val onFirstButtonClicked: (() -> Unit)? = null,
        val onSecondButtonClicked: (() -> Unit)? = null,
        val onThirdButtonClicked: (() -> Unit)? = null
    ) : Dialog(config)
}
