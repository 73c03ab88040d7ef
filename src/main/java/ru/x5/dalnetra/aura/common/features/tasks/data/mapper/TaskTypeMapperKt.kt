/*
 * Wire strings for each task type, shared by the response and request type mappers; all are
 * lowercase because the response mapper lowercases its input before comparing.
 */
@file:JvmName("TaskTypeMapperKt")

package ru.x5.dalnetra.aura.common.features.tasks.data.mapper

const val TASK_TYPE_SIMPLE_TASK = "simple_task"

const val TASK_TYPE_NEW_PLANOGRAM = "new_planogram"

const val TASK_TYPE_REGULAR_NIGHT = "regular_night"

const val TASK_TYPE_MANUAL_TASK = "manual_task"

const val TASK_TYPE_POLL_TASK = "poll_task"

const val TASK_TYPE_STAFF = "staff"

const val TASK_TYPE_TAG_UPDATE = "tag_update"

const val TASK_TYPE_CO_TASK = "co_task"

const val TASK_TYPE_REGULAR = "regular"

const val TASK_TYPE_CHECK_SHELF = "check_shelf"

const val TASK_TYPE_DTO_TASK = "dto_task"

const val TASK_TYPE_CHECK_EXPIRATION = "check_expiration"
