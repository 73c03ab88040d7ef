/*
 * Builds an adapter delegate that shows a FieldDropDownItem as a text input that never opens the
 * keyboard. Touching the input passes the item id to itemClicked. Each bind refreshes the hint,
 * error, hint color, text and margins.
 */
package ru.x5.mrm.delegates.v1.text

import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.toEditable
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewFieldDropDownItemBinding
import ru.x5.mrm.resources.R

 fun fieldDropDownAdapterDelegate(
    itemClicked: (id: String) -> Unit
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<FieldDropDownItem, AdapterItem, ViewFieldDropDownItemBinding>(
    { layoutInflater, parent -> ViewBindingInflater(ViewFieldDropDownItemBinding::class.java, layoutInflater, parent).inflate()},

) {
    // Returning true consumes every touch event, so the field does not handle touches itself. Only
    // ACTION_DOWN calls back, and it uses the item bound at that moment.
    binding.inputTiet.setOnTouchListener { _, event ->
        if(event?.action == MotionEvent.ACTION_DOWN){
            itemClicked.invoke(item.id)
        }
        return@setOnTouchListener true
    }
    bind {
        binding.inputTil.apply {
            hint = item.title
            error = item.errorMessage
            // The hint switches to the error color whenever an error message is set.
            val hintTextColor =  if(item.errorMessage != null) {
                ColorStateList.valueOf(getColor(R.color.errorColorV1))
            } else {
                ColorStateList.valueOf(getColor(R.color.editableHintColorV1))
            }
            setDefaultHintTextColor(hintTextColor)
        }
        binding.inputTiet.apply {
            showSoftInputOnFocus = false
            text = item.text.toEditable()
        }
        item.margins?.let {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
        }
        // Requests a layout pass so newly applied margins take effect.
        binding.root.requestLayout()
    }
}
