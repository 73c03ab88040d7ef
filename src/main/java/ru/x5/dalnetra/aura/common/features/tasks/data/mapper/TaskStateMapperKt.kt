/*
 * Lowercase state strings matched by TaskStateMapper; they must stay lowercase, because the input
 * is lowercased before comparison.
 */
@file:JvmName("TaskStateMapperKt")

package ru.x5.dalnetra.aura.common.features.tasks.data.mapper

internal const val NEW = "new"

internal const val PROGRESS = "progress"

internal const val REOPENED = "reopened"

internal const val PAUSE = "pause"

internal const val READY = "ready"

internal const val REVIEW = "review"

internal const val COMPLETED = "completed"

internal const val OVERDUE = "overdue"

internal const val IMPOSSIBLE = "impossible"
