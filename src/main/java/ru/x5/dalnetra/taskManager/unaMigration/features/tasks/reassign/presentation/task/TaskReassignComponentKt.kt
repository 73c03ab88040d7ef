/*
 * Holds a file-private permission key. JvmName fixes the JVM facade class name for this file.
 */
@file:JvmName("TaskReassignComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task

@Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/1/boards/card/1")
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"
