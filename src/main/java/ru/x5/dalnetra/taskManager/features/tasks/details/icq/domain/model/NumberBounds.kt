package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

/**
 * Возвращает границу, если она задана: null и ноль считаются «не задано».
 */
fun Double?.activeBoundOrNull(): Double? = this?.takeIf { it != 0.0 }
