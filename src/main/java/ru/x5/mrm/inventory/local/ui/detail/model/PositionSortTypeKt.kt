/*
 * Fixes the JVM facade class name for the sort keys used by PositionSortType.
 */
@file:JvmName("PositionSortTypeKt")

package ru.x5.mrm.inventory.local.ui.detail.model

const val LAST_COUNTED_TYPE = "last_counted_type"
const val NOT_COUNTED_TYPE = "not_counted_type"
const val UNIT_TYPE = "unit_type"
