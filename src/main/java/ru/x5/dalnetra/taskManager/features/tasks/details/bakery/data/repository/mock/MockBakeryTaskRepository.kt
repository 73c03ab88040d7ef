package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.repository.mock

/**
 * Simulated network latency of 1.15 seconds.
 */
private const val MOCK_NETWORK_DELAY_MS = 1_150L

private const val PRODUCT_NOT_FOUND_MESSAGE = "Товар не найден. Повторите ввод!"

private const val BLOCKED_TASK_MESSAGE =
    "Задача заблокирована: сначала завершите предыдущую задачу плана выпечки"

/**
 * The message includes the id that was looked up.
 */
private fun positionNotFoundMessage(positionId: String): String = "Позиция с id=$positionId не найдена"
