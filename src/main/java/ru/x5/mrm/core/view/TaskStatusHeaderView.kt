/*
 * Builds a task header from one TaskStatusHeaderData. The child views are inflated once, and setup
 * fills in the priority status, the deadline, a countdown timer and the task icon.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.x5.mrm.core.databinding.ViewTaskStatusHeaderBinding
import ru.x5.mrm.core.model.TaskStatusHeaderData

class TaskStatusHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ViewTaskStatusHeaderBinding =
        ViewTaskStatusHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The deadline view and the timer both read data.deadLine, so they always start from the same
     * moment.
     */
    fun setup(data: TaskStatusHeaderData) {
        binding.priorityView.setStatus(data.priority)
        binding.deadlineView.setDeadLine(data.deadLine)
        // The second parameter of start keeps its default value
        binding.timerView.start(data.deadLine, isDaysVisible = data.isDaysTimer)
        binding.taskIconIv.setImageDrawable(data.icon)
    }

}
