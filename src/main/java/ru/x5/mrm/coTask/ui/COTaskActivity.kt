package ru.x5.mrm.coTask.ui

/**
 * Changing this string breaks lookups of values already stored under the old key.
 */
const val CO_TASK_ID_KEY = "co_task_key"
