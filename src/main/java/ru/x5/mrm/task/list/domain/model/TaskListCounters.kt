/*
 * Groups task counters for employee tasks and store tasks together.
 */
package ru.x5.mrm.task.list.domain.model

class TaskListCounters(
    val employeeTasks: TaskListCounter,
    val storeTasks: TaskListCounter
)
