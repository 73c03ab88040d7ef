package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

private const val KEY_SCAN_HARDWARE = "scanHardware"
private const val KEY_TASK_INFO_BLOCK = "taskInfoBlock"

/**
 * Permission names are exact strings, so any change in spelling or case makes a check fail
 * silently.
 */
private const val PERMISSION_AURA_DEPARTMENT_MANAGER = "AURA_DEPARTMENT_MANAGER"
private const val PERMISSION_AURA_DEPUTY_DEPARTMENT_MANAGER = "AURA_DEPUTY_DEPARTMENT_MANAGER"
private const val PERMISSION_AUTO_ADAPT_ONLY_CREATE = "CHECK_SHELF_TASK_AUTO_ADAPTATION_ONLY_CREATE"
private const val PERMISSION_AUTO_ADAPT = "CHECK_SHELF_TASK_AUTO_ADAPTATION"
private const val PERMISSION_CHECK_SHELF_SCAN_MD_ALLOW = "CHECK_SHELF_SCAN_MD_ALLOW"

/**
 * Error codes are matched as exact strings.
 */
private const val SINGLE_PRINTING_UNAVAILABLE_CODE = "SINGLE_PRINTING_UNAVAILABLE"
private const val UNPRINTABLE_ITEM_CODE = "UNPRINTABLE_ITEM"
private const val PRICE_TAG_NOT_FOUND_CODE = "PRICE_TAG_NOT_FOUND"

private const val PRICE_IS_NULL_CODE = "PRICE_IS_NULL"

/**
 * This is a full message text, so any change in its wording stops it from matching.
 */
private const val AURA_TASK_PICKED_UP_BY_EXTERNAL_SYSTEM_RESPONSE = "Задача уже взята в работу в другой внешней системе"
