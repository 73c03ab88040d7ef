/*
 * Turns a state string into a DataTaskState by matching entry names.
 */
package ru.x5.mrm.task.common.data.model.mapper

import ru.x5.mrm.task.common.data.model.DataTaskState

object DataTaskStateMapper : (String) -> DataTaskState {

    override operator fun invoke(taskState: String): DataTaskState {
        // The comparison ignores case, so "progress" gives PROGRESS; a string with no match gives
        // UNKNOWN.
        return DataTaskState.entries.find { it.name.uppercase() == taskState.uppercase() }
            ?: DataTaskState.UNKNOWN
    }
}
