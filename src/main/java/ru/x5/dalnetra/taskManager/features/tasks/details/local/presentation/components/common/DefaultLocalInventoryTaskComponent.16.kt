package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import kotlin.time.Duration.Companion.milliseconds

private const val KEY_SCAN_HARDWARE = "scanHardware"

private const val KEY_CHILD_BOTTOM_BAR = "localInventoryBottomBar"

private const val KEY_TASK_INFO_BLOCK = "localInventoryTaskInfoBlock"

/**
 * HTTP status 422, Unprocessable Content, per the HTTP standard.
 */
private const val HTTP_422_UNPROCESSABLE_CONTENT = 422

private val PRODUCT_PATCH_DEBOUNCE_DELAY = 300.milliseconds
