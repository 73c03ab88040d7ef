/*
 * Read-only task tallies: total, in-progress, reopened and new.
 */
package ru.x5.mrm.task.list.data.repository.model

class DataTaskListCounter(
    val total: Int,
    val inProgress: Int,
    val reopened: Int,
    val new: Int
)
