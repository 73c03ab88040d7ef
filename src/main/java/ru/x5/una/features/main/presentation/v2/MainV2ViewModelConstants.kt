/*
 * Holds three private compile-time constants, visible only within this file.
 */
package ru.x5.una.features.main.presentation.v2

private const val LOADING_TASKS_COUNT = 3

private const val MAGIC_RETURN_RESULT_DELAY = 100L

private const val TASKS_ADMIN_ID = 1
