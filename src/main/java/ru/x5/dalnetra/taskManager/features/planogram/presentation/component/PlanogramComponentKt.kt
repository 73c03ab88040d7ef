/*
 * Declares a permission identifier constant that is private to this file.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

private const val SCHEMOGRAMM_PERMISSION = "AURA:TASK_MANAGER:FEATURE:PLANOGRAM_V2:DOWNLOAD"
