package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import kotlin.time.Duration.Companion.seconds

// Код ошибки печати: нет доступного принтера.
private const val PRINT_ERROR_NO_PRINTER = "no_printer"

// Задержка перед скрытием шита отклонения.
internal val REJECT_SHEET_HIDE_TIMEOUT = 8.seconds

// Задержка перед очисткой черновика.
internal val DRAFT_CLEAR_TIMEOUT = 2.seconds
