package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

/**
 * A number question's bound as the messages show it: a whole bound without a fraction (`10`), any
 * other as written (`10.5`).
 */
fun Double.formatNumberBound(): String =
    if (this % 1.0 == 0.0 && this >= Long.MIN_VALUE && this <= Long.MAX_VALUE) toLong().toString() else toString()
