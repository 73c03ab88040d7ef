/*
 * Shows a priority as a text label and a round colour dot. The constructor inflates priority_view
 * into this layout and binds it. setStatus picks a string resource for titleTv and a colour for
 * iconIv. The colour becomes a ColorDrawable and goes through the Coil singleton image loader with
 * a circle-crop transformation. The image request is enqueued rather than run in place, so the dot
 * appears after the request completes, while the title changes at once.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.graphics.drawable.toDrawable
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import ru.x5.mrm.core.R
import ru.x5.mrm.core.databinding.PriorityViewBinding
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.resources.mainLazy

class PriorityView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        // With attachToRoot true, inflate returns this view itself, and bind looks up the child
        // views inside it.
        binding = PriorityViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.priority_view, this, true)
        )
    }

    private val binding: PriorityViewBinding

    private val criticalStatusTitle by mainLazy {
        context.getString(
            ru.x5.mrm.resources.R.string.critical_priority
        )
    }
    private val highStatusTitle by mainLazy {
        context.getString(
            ru.x5.mrm.resources.R.string.high_priority
        )
    }
    private val mediumStatusTitle by mainLazy {
        context.getString(
            ru.x5.mrm.resources.R.string.medium_priority
        )
    }
    private val lowStatusTitle by mainLazy {
        context.getString(
            ru.x5.mrm.resources.R.string.low_priority
        )
    }
    /**
     * Each colour resource becomes a solid ColorDrawable that the image loader can circle-crop.
     */
    private val criticalStatusColor by mainLazy {
        context.getColor(ru.x5.mrm.resources.R.color.red).toDrawable()
    }
    private val highStatusColor by mainLazy {
        context.getColor(ru.x5.mrm.resources.R.color.lightOrange).toDrawable()
    }
    private val mediumStatusColor by mainLazy {
        context.getColor(ru.x5.mrm.resources.R.color.lightBlue).toDrawable()
    }
    private val lowStatusColor by mainLazy {
        context.getColor(ru.x5.mrm.resources.R.color.greyLight).toDrawable()
    }

    fun setStatus(priority: Priority) {
        with(binding) {
            // LOW and VERY_LOW share one title and one colour. For example, HIGH shows the
            // high_priority string next to a lightOrange circle.
            titleTv.text = when (priority) {
                Priority.CRITICAL -> criticalStatusTitle
                Priority.HIGH -> highStatusTitle
                Priority.MEDIUM -> mediumStatusTitle
                Priority.LOW, Priority.VERY_LOW -> lowStatusTitle
            }
            // Inside apply, this and context refer to iconIv, so the request targets that
            // ImageView with its own context.
            iconIv.apply {
                // The priority colour is shown as a circular icon
                SingletonImageLoader.get(context).enqueue(
                    ImageRequest.Builder(iconIv.context)
                        .data(
                            data = when (priority) {
                                Priority.CRITICAL -> criticalStatusColor
                                Priority.HIGH -> highStatusColor
                                Priority.MEDIUM -> mediumStatusColor
                                Priority.LOW, Priority.VERY_LOW -> lowStatusColor
                            }
                        )
                        .target(this)
                        .transformations(CircleCropTransformation())
                        .build()
                )
            }
        }
    }
}
