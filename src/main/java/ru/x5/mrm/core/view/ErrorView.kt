/*
 * Inflates error_view into this frame and shows the message text in it.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.x5.mrm.core.R
import ru.x5.mrm.core.databinding.ErrorViewBinding

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ErrorViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.error_view, this, true))

    /**
     * Setting the message updates textTv right away. The backing field only records the value so
     * it can be read back.
     */
    var message: String? = null
        set(value) {
            binding.textTv.setText(value)
            field = value
        }
}
