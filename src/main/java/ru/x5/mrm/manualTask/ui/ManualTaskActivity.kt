package ru.x5.mrm.manualTask.ui

/**
 * Key for the manual task id; every sender and reader must use this exact string.
 */
const val MANUAL_TASK_ID_KEY = "manual_task_key"
