/*
 * Holds the relative read-task count endpoint path, identical to the literal in getCount.
 */
@file:JvmName("ReadTaskCountApiKt")

package ru.x5.dalnetra.profile.data.api

private const val READ_TASKS_COUNT_PATH = "aura-read-tasks/api/v1/mobile/read-tasks/count"
