/*
 * Saveable, parcelable holder of the priority picker's ticked set. The constructor set seeds a
 * snapshot state list that Compose observes, and checkbox toggles change that list. Parcelling
 * writes a count followed by each priority's enum name, and the Creator rebuilds the set from them
 * in the same order.
 */
package ru.x5.mrm.task.list.filter.priority

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.task.common.ui.model.UiTaskPriority

internal class TaskPriorityScreenState(
    private val selectedPriorities: Set<UiTaskPriority>
) : Parcelable {

    val selectedPrioritiesState: SnapshotStateList<UiTaskPriority> = selectedPriorities.toMutableStateList()

    fun priorityChecked(priority: UiTaskPriority, checked: Boolean) {
        if (checked) {
            // Unlike the seed set, a list would accept the same priority twice, so this check
            // keeps it free of duplicates.
            if (!selectedPrioritiesState.contains(priority)) {
                selectedPrioritiesState.add(priority)
            }
        } else {
            // Removing a priority that is not in the list changes nothing.
            selectedPrioritiesState.remove(priority)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selectedPrioritiesState.size)
        selectedPrioritiesState.forEach {
            parcel.writeString(it.name)
        }
    }

    class Creator : Parcelable.Creator<TaskPriorityScreenState> {

        override fun createFromParcel(parcel: Parcel): TaskPriorityScreenState {
            val size = parcel.readInt()
            val priorities = LinkedHashSet<UiTaskPriority>(size).apply {
                repeat(size) {
                    // valueOf throws on a name that is not a UiTaskPriority entry, and !! fails on
                    // a null string.
                    add(UiTaskPriority.valueOf(parcel.readString()!!))
                }
            }
            return TaskPriorityScreenState(priorities)
        }

        override fun newArray(size: Int) = arrayOfNulls<TaskPriorityScreenState>(size)

    }

    companion object {

        /**
         * JvmField exposes CREATOR as a plain static field, which is the name the Android parcel
         * machinery looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TaskPriorityScreenState> = Creator()

    }
}
