/*
 * Status texts that both status mappers match and emit; editing one changes parsing and output
 * together.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.mappers

const val STATUS_ASSIGNED = "Назначено"
const val STATUS_CLOSED = "Закрыто"
const val STATUS_DONE = "Выполнено"
const val STATUS_NEW = "Новое"
const val STATUS_WAITING = "Ожидание"
const val STATUS_WORK_IN_PROGRESS = "В работе"
