/*
 * Pairs one tally for own tasks, one for store tasks.
 */
package ru.x5.mrm.task.list.data.repository.model

class DataTaskListCounters(
    val myTasks: DataTaskListCounter,
    val storeTasks: DataTaskListCounter
)
