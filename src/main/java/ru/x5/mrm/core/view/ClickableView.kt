/*
 * A clickable row that shows a title and an optional tinted icon from ClickableData. setup stores
 * the data and callback, sets a root click listener that reports data.id, then applies text, icon,
 * colours and margins. Clicks on data with a null id do nothing.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.x5.mrm.core.databinding.ViewClickableBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.resources.R

class ClickableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewClickableBinding

    private lateinit var click: (id: String) -> Unit
    var data: ClickableData? = null

    init {
        binding = ViewClickableBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setup(data: ClickableData, onClick: (id: String) -> Unit) {
        this.data = data
        this.click = onClick

        // The listener captures the data passed to setup, not the data property, so assigning data
        // later does not change the reported id.
        binding.root.setOnClickListener { data.id?.let { click.invoke(it) } }
        setupData(data)
    }

    private fun setupData(data: ClickableData) {
        binding.titleTv.text = data.title
        // Passing null when there is no icon clears any drawable left from an earlier setup, and
        // the next line hides the view.
        binding.iconIv.setImageDrawable(data.icon?.let { ContextCompat.getDrawable(context, it) })
        binding.iconIv.isVisible = data.icon != null
        // Without iconColor the tint defaults to greenLight.
        binding.iconIv.imageTintList = ColorStateList.valueOf(context.getColor(data.iconColor ?: R.color.greenLight))
        binding.root.setBackgroundColor(context.getColor(data.backgroundColor ?: android.R.color.transparent))

        data.margins?.let { margins ->
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                applyMargins(margins)
            }
        }
    }

    data class ClickableData(
        val id: String? = null,
        val title: String? = null,
        @DrawableRes val icon: Int? = null,
        @ColorRes val iconColor: Int? = null,
        val margins: Margins? = null,
        @ColorRes val backgroundColor: Int? = null
    )
}
