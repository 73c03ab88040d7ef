/*
 * Status texts shared by both mappers, so parsing and printing use the same strings.
 */
package ru.x5.una.features.supportRequests.common.domain.model.mappers

const val STATUS_NEW = "Новое"
const val STATUS_ASSIGNED = "Назначено"
const val STATUS_WORK_IN_PROGRESS = "В работе"
const val STATUS_WAITING = "Ожидание"
const val STATUS_DONE = "Выполнено"
const val STATUS_CLOSED = "Закрыто"
