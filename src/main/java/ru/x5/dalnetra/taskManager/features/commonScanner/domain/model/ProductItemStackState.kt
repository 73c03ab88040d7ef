package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model

/**
 * Each code string pairs with the id after it; keep the three ids distinct.
 */
private const val MARKDOWN_CODE = "markdown"
private const val MARKDOWN_ID = 1
private const val NORMAL_CODE = "normal"
private const val NORMAL_ID = 2
private const val WRITE_OFF_CODE = "write_off"
private const val WRITE_OFF_ID = 0
