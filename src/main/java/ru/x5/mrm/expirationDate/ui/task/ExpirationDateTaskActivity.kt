package ru.x5.mrm.expirationDate.ui.task

/**
 * The task id is passed under this key; changing the string breaks readers.
 */
const val EXPIRATION_DATE_TASK_V3_ID_KEY = "expiration_date_task_id_key"
