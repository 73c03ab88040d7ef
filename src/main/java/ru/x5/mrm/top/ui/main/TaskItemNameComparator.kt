package ru.x5.mrm.top.ui.main

import ru.x5.mrm.top.domain.model.TaskItem

// Orders task items by their name
class TaskItemNameComparator<T> : Comparator<T> {
    /**
     * Both arguments must be TaskItem, or the cast throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int {
        return compareValues((a as TaskItem).name, (b as TaskItem).name)
    }
}
