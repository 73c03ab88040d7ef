/*
 * Holds private string constants that name task groups in lowercase, with underscores between
 * words. Because they are private at top level, Kotlin lets only code in this same file see them.
 */
package ru.x5.una.features.tasks.common.data.repository

/**
 * Each value is a plain literal, for example shelf_life and old_price.
 */
private const val BACKEND_TASK_GROUP_SIMPLE = "simple"
private const val BACKEND_TASK_GROUP_STAFF = "staff"
private const val BACKEND_TASK_GROUP_ADMINISTRATION = "administration"
private const val BACKEND_TASK_GROUP_SHELF_LIFE = "shelf_life"
private const val BACKEND_TASK_GROUP_OTHER = "other"
private const val BACKEND_TASK_GROUP_AVAILABILITY = "availability"
private const val BACKEND_TASK_GROUP_OLD_PRICE = "old_price"
private const val BACKEND_TASK_GROUP_PLANOGRAM = "planogram"
private const val BACKEND_TASK_GROUP_DTO = "dto"
