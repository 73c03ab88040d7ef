package ru.x5.mrm.task.planogram.v2.ui

/**
 * Shared key for the planogram task id; writers and readers must use this exact string.
 */
const val PLANOGRAM_TASK_ID_KEY = "planogram_task_id_key"
