/*
 * A small icon view that shows one drawable per Priority. The constructor inflates its layout into
 * itself, and setPriority swaps the image of iconIv. The four drawables are delegated to mainLazy
 * and loaded from shared resources.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.x5.mrm.core.databinding.PriorityIconViewBinding
import ru.x5.mrm.core.ktx.drawable
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.resources.mainLazy

class PriorityIconView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = PriorityIconViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Assigned only in the constructor body. The chained constructors all end in the
     * three-argument one, so every instance has it.
     */
    private val binding: PriorityIconViewBinding

    private val criticalStatusIcon: Drawable by mainLazy {
        context.drawable(
            ru.x5.mrm.resources.R.drawable.ic_zap
        )
    }
    private val highStatusColor: Drawable by mainLazy {
        context.drawable(
            ru.x5.mrm.resources.R.drawable.ic_priority_high
        )
    }
    private val mediumStatusColor: Drawable by mainLazy {
        context.drawable(
            ru.x5.mrm.resources.R.drawable.ic_priority_medium
        )
    }
    private val lowStatusColor: Drawable by mainLazy {
        context.drawable(
            ru.x5.mrm.resources.R.drawable.ic_priority_low
        )
    }

    /**
     * Maps five Priority values onto four drawables. LOW and VERY_LOW share ic_priority_low, so
     * VERY_LOW looks the same as LOW. The when has no else branch, so it only compiles while every
     * Priority constant has a branch here.
     */
    fun setPriority(priority: Priority) {
        binding.iconIv.setImageDrawable(
            when (priority) {
                Priority.CRITICAL -> criticalStatusIcon
                Priority.HIGH -> highStatusColor
                Priority.MEDIUM -> mediumStatusColor
                Priority.LOW, Priority.VERY_LOW -> lowStatusColor
            }
        )
    }
}
