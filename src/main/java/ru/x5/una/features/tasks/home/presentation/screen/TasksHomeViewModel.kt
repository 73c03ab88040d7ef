package ru.x5.una.features.tasks.home.presentation.screen

private const val REFRESH_DELAY = 500L

// Task group type ids
@Suppress("unused")
private const val ALL_ID = 0

/**
 * Each id must stay distinct; reusing a number would make two group types indistinguishable.
 */
private const val ADMIN_TASK_ID = 1

private const val OLD_PRICE_TASK_ID = 2

private const val EXPIRATION_DATE_TASK_ID = 3

private const val TOP_TASK_ID = 4

private const val OTHER_TASK_ID = 5

private const val STAFF_TASK_ID = 6

private const val DTO_ID = 7

private const val PLANOGRAM_TASK_ID = 8

private const val SIMPLE_TASK_ID = 9

@Suppress("unused")
private const val UNKNOWN_TASK_ID =
    -1
