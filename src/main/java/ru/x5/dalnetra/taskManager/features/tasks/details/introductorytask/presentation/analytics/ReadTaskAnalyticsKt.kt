/*
 * Defines the attribute key strings that the read-task analytics classes pass to set inside event
 * attribute builders. It also adds an extension that turns a Throwable into a short error-type
 * label. The keys are compile-time constants, so the reported attribute names are exactly these
 * snake_case strings, and changing a value renames that attribute in every event using it.
 */
@file:JvmName("ReadTaskAnalyticsKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics

const val ATTRIBUTE_ADDED_COUNT: String = "added_count"
const val ATTRIBUTE_ATTACHMENTS_COUNT: String = "attachments_count"
const val ATTRIBUTE_DESCRIPTION_LENGTH: String = "description_length"
const val ATTRIBUTE_ERROR_TYPE: String = "error_type"
const val ATTRIBUTE_FORMAT: String = "format"
const val ATTRIBUTE_HAS_COVER: String = "has_cover"
const val ATTRIBUTE_HAS_DEADLINE: String = "has_deadline"
const val ATTRIBUTE_IS_ALLOWED: String = "is_allowed"
const val ATTRIBUTE_IS_EMPTY: String = "is_empty"
const val ATTRIBUTE_IS_IMPORTANT: String = "is_important"
const val ATTRIBUTE_IS_PREVIEWABLE: String = "is_previewable"
const val ATTRIBUTE_ITEMS_COUNT: String = "items_count"
const val ATTRIBUTE_ITEM_POSITION: String = "item_position"
const val ATTRIBUTE_QUERY_LENGTH: String = "query_length"
const val ATTRIBUTE_REASON: String = "reason"
const val ATTRIBUTE_RESULTS_COUNT: String = "results_count"
const val ATTRIBUTE_SCROLLED_TO_END: String = "scrolled_to_end"
/**
 * Recorded both when the sheet is shown and when a preview is unavailable, so either event shows
 * whether send-to-PC was offered.
 */
const val ATTRIBUTE_SEND_TO_PC_ENABLED: String = "send_to_pc_enabled"
const val ATTRIBUTE_STATUS: String = "status"
const val ATTRIBUTE_TAB: String = "tab"
const val ATTRIBUTE_TASK_ID: String = "task_id"
const val ATTRIBUTE_TIME_ON_SCREEN_MS: String = "time_on_screen_ms"

/** Тип ошибки для аналитики: простое имя класса исключения. */
fun Throwable.analyticsErrorType(): String = this::class.simpleName ?: "Unknown"
