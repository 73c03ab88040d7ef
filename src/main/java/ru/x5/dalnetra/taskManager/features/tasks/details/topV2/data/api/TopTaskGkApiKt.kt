/*
 * Holds private default constants for movement codes and sales grouping.
 */
@file:JvmName("TopTaskGkApiKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.api

private const val MOVEMENTS_CODES_DEFAULT_VALUE = "11"

private const val GROUP_SALES_DEFAULT_VALUE = "NO"
