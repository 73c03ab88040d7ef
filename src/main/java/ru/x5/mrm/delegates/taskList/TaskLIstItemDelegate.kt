/*
 * Builds a RecyclerView adapter delegate that draws TaskListItem rows through view binding. It
 * claims only TaskListItem entries and passes a row tap to the caller as the item's id and type.
 * The click listener is set once per view holder, while the bind block refills every field each
 * time a holder is reused.
 */
package ru.x5.mrm.delegates.taskList

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.model.TaskType
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewTaskListItemBinding

fun taskListItemDelegate(itemClicked: (String, TaskType) -> Unit) = adapterDelegateViewBinding<TaskListItem, AdapterItem, ViewTaskListItemBinding>(
        ::inflate,
        { item, _, _ -> item is TaskListItem }
) {
    // The listener reads item when the tap happens, so it reports whichever item is bound to the
    // holder at that moment.
    binding.root.setOnClickListener {
        itemClicked(item.id, item.type)
    }

    bind {
        binding.apply {
            titleTv.text = item.title
            descriptionTv.text = item.description
            iconIv.setImageDrawable(item.icon)
            priorityView.setPriority(item.priority)
            // Visibility is reset on every bind, so a reused row that showed a name hides it when
            // the new item has none.
            employeeNameTv.isVisible = item.employeeName != null
            item.employeeName?.let {
                employeeNameTv.text = it
                employeeNameTv.requestLayout()
            }
            timerTv.start(item.deadline, item.state)
            counterTv.text = item.counterItems.toString()
            counterTv.requestLayout()
            // With null margins the layout params are left untouched, keeping whatever values the
            // reused view already had.
            item.margins?.let {
                (this.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }
        }
    }
}
