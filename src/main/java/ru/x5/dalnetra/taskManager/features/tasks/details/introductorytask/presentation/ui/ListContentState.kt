package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui

/**
 * Состояние содержимого списка.
 */
internal enum class ListContentState { LOADING, ERROR, NOT_FOUND, EMPTY, CONTENT }
