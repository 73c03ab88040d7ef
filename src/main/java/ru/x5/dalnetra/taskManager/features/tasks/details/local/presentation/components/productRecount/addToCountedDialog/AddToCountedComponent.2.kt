package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog

/**
 * The value equals the constant's name. Changing it changes every key that uses it.
 */
private const val EXIT_WITHOUT_SAVING_WARNING_DIALOG = "EXIT_WITHOUT_SAVING_WARNING_DIALOG"
