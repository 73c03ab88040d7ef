package ru.x5.una.features.main.presentation.screen

/**
 * Количество загружаемых задач
 */
private const val LOADING_TASKS_COUNT = 2

/**
 * Задержка перед отображением состояния обновления страницы
 */
private const val REFRESH_DELAY = 500L
