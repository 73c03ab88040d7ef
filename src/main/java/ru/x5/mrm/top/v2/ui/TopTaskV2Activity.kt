package ru.x5.mrm.top.v2.ui

/**
 * Renaming this string breaks any code reading the id under the old key.
 */
const val TOP_V2_TASK_ID_KEY = "top_task_v2_id_key"
