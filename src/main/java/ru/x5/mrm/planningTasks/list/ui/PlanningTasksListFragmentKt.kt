/*
 * Holds the arguments key for the list's page type.
 */
@file:JvmName("PlanningTasksListFragmentKt")

package ru.x5.mrm.planningTasks.list.ui

const val TASKS_TYPE_KEY = "tasks_type_key"
