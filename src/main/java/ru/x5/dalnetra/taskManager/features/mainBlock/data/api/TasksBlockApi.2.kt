package ru.x5.dalnetra.taskManager.features.mainBlock.data.api

/**
 * Private to this file; the employee request passes its own literal 3.
 */
private const val PAGE_SIZE = 3
