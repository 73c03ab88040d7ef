package ru.x5.dalnetra.taskManager.features.mainBlock.data.repository

/**
 * Each value repeats its constant name after the PERMISSION_ prefix. Keep new codes in the same
 * form.
 */
private const val PERMISSION_AURA_MAIN_CREATE_TASK = "AURA_MAIN_CREATE_TASK"
private const val PERMISSION_AURA_MAIN_CREATE_TASK_DIGITAL_CORE = "AURA_MAIN_CREATE_TASK_DIGITAL_CORE"
private const val PERMISSION_AURA_MAIN_STORE_EXECUTOR_TASK_VIEW = "AURA_MAIN_STORE_EXECUTOR_TASK_VIEW"
private const val PERMISSION_AURA_MAIN_ADMINISTRATION_VIEW = "AURA_MAIN_ADMINISTRATION_VIEW"

private const val ERROR_MESSAGE = "HASNT PERMISSION FOR SECTION"
