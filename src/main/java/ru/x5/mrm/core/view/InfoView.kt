/*
 * Shows one title and value pair with an optional separator, all filled through setData.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.x5.mrm.core.databinding.InfoViewBinding

class InfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = InfoViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(
        title: String,
        value: String?,
        isSeparatorVisible: Boolean
    ) {
        binding.run {
            titleTv.text = title
            // A null value is shown as "-" rather than left blank.
            valueTv.text = value ?: "-"
            // GONE rather than INVISIBLE, so a hidden separator takes up no layout space.
            separator.visibility = if (isSeparatorVisible) View.VISIBLE else View.GONE
        }
    }
}
