/*
 * Priority ids read by DataTaskPriorityMapper; 0 is CRITICAL and 4 is VERY_LOW.
 */
package ru.x5.mrm.task.common.data.model.mapper

internal const val CRITICAL_ID = 0

internal const val HIGH_ID = 1

internal const val MEDIUM_ID = 2

internal const val LOW_ID = 3

internal const val VERY_LOW_ID = 4
