package ru.x5.dalnetra.aura.common.errors.handler.errorData

/**
 * Модель ошибки для вывода
 *
 * @property title Наименование ошибки
 * @property description Описание ошибки
 * @property errorId Идентификатор ошибки
 *
 */
data class ErrorData(
    val title: String,
    val description: String? = null,
    val errorId: String? = null,
)
