/*
 * Numeric priority codes shared by the response and request priority mappers.
 */
@file:JvmName("TaskPriorityMapperKt")

package ru.x5.dalnetra.aura.common.features.tasks.data.mapper

const val CRITICAL_ID = 0

const val HIGH_ID = 1

const val MEDIUM_ID = 2

const val LOW_ID = 3

const val VERY_LOW_ID = 4

const val UNKNOWN_ID = -1
