/*
 * Gives a task's next state: overdue, new, reopened and paused go to progress, review to
 * completed, completed to reopened, and all others to ready.
 */
package ru.x5.mrm.core.utils

import ru.x5.mrm.core.model.StateType

object TaskNewTypeHelper : (StateType) -> StateType {

    override fun invoke(oldState: StateType): StateType = when (oldState) {
        StateType.OVERDUE,
        StateType.NEW,
        StateType.REOPENED,
        StateType.PAUSE -> StateType.PROGRESS
        StateType.REVIEW -> StateType.COMPLETED
        StateType.COMPLETED -> StateType.REOPENED
        else -> StateType.READY
    }
}
