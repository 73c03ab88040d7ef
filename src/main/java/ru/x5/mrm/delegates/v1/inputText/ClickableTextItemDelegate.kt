/*
 * Builds an adapter delegate for ClickableTextItem rows. It attaches one click listener per view
 * holder and, on each bind, copies the item's fields onto the text layout, edit text and root
 * margins.
 */
package ru.x5.mrm.delegates.v1.inputText

import android.content.res.ColorStateList
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.toEditable
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewClickableTextItemBinding
import ru.x5.mrm.resources.R

fun clickableTextItemDelegate(onClick: ((String) -> Unit)? = null): AdapterDelegate<List<AdapterItem>> {

    return adapterDelegateViewBinding<ClickableTextItem, AdapterItem, ViewClickableTextItemBinding>(::inflate) {

        // The listener is set once, but it reads the current item when tapped, so a recycled
        // holder reports the id of the item bound now.
        binding.clickableView.setOnClickListener {
            onClick?.invoke(item.id)
        }

        bind {
            with(item) {
                with(binding.inputTil) {

                    error = item.errorMessage
                    hint = item.hint

                    // A non-null errorMessage, even an empty one, switches the hint to the error
                    // colour.
                    setDefaultHintTextColor(
                        item.errorMessage?.let {
                            ColorStateList.valueOf(getColor(R.color.errorColorV1))
                        } ?: ColorStateList.valueOf(getColor(R.color.editableHintColorV1))
                    )

                    // A null icon clears the drawable, so a recycled row keeps no earlier icon.
                    endIconDrawable = item.endIcon?.let { getDrawable(it) }

                    // Without a tint, grey100 is reset explicitly so a previous item's tint does
                    // not carry over.
                    if (item.endIconTint != null) {
                        setEndIconTintList(item.endIconTint)
                    } else {
                        setEndIconTintList(ColorStateList.valueOf(getColor(R.color.grey100)))
                    }

                    isEnabled = item.isEnabled
                }
                with(binding.inputTiet) {
                    // Null text becomes empty, which clears any text left from an earlier bind.
                    setText((item.text ?: "").toEditable())
                }

                // Margins change only when present. The cast requires the root's layout params to
                // be MarginLayoutParams.
                item.margins?.let {
                    (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
                }
            }
        }

    }
}
