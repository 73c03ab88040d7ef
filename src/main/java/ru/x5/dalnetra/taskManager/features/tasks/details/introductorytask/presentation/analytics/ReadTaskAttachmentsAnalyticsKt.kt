/*
 * Reason values passed to the attachments analytics. Print and send-to-PC errors share the value
 * error and are told apart by the widget on the event.
 */
@file:JvmName("ReadTaskAttachmentsAnalyticsKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics

const val REASON_NO_PRINTER: String = "no_printer"
const val REASON_PRINT_ERROR: String = "error"

/** Ошибка отправки на ПК. */
const val REASON_SEND_ERROR: String = "error"
const val REASON_SEND_REJECTED: String = "rejected"
const val REASON_SHEET_MANUAL: String = "manual"
const val REASON_SHEET_SCREEN_CLOSED: String = "screen_closed"
