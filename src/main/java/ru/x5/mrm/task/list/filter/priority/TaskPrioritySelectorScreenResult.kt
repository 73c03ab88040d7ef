/*
 * Value the priority picker returns to its caller: the ticked set. It is parcelled as a count
 * followed by each priority's enum name, and the nested Creator rebuilds it in that order.
 */
package ru.x5.mrm.task.list.filter.priority

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.task.common.ui.model.UiTaskPriority

/**
 * As a data class, two results are equal when their sets are equal, whatever order the elements
 * are in.
 */
data class TaskPrioritySelectorScreenResult(
    val selectedPriorities: Set<UiTaskPriority>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selectedPriorities.size)
        selectedPriorities.forEach {
            parcel.writeString(it.name)
        }
    }

    class Creator : Parcelable.Creator<TaskPrioritySelectorScreenResult> {

        override fun createFromParcel(parcel: Parcel): TaskPrioritySelectorScreenResult {
            val size = parcel.readInt()
            // The set is sized from the count up front and keeps the parcelled order. A null
            // string fails at !!, and an unknown name fails at valueOf.
            val priorities = LinkedHashSet<UiTaskPriority>(size).apply {
                repeat(size) {
                    add(UiTaskPriority.valueOf(parcel.readString()!!))
                }
            }
            return TaskPrioritySelectorScreenResult(priorities)
        }

        override fun newArray(size: Int) = arrayOfNulls<TaskPrioritySelectorScreenResult>(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TaskPrioritySelectorScreenResult> = Creator()

    }
}
