package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

/**
 * Функция для создания callback'а «Скрыть диалог»
 */
internal fun DefaultTopTaskComponent.hideDialogOnButton(): () -> Unit =
    this::hideDialog
