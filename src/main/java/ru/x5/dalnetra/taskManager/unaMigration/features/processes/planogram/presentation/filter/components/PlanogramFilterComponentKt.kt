/*
 * Private constants: an all-categories id of -1 and a yesterday offset of 1.
 */
@file:JvmName("PlanogramFilterComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components

private const val ALL_CATEGORIES_ID = -1

private const val FILTER_DATE_OFFSET_YESTERDAY = 1L
