/*
 * Creates an adapter delegate that shows a SwitchItem as a titled switch and passes user toggles,
 * with the item's id, to the optional callback.
 */
package ru.x5.mrm.delegates.v1.switch_

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewSwitchItemBinding

fun switchAdapterDelegate(
    onCheckedChange: ((String, Boolean) -> Unit)? = null
) = adapterDelegateViewBinding<SwitchItem, AdapterItem, ViewSwitchItemBinding>(
    viewBinding = ::inflate,
    block = {
        var isBinding = false
        binding.checkSw.setOnCheckedChangeListener { _, isChecked ->
            if (!isBinding) onCheckedChange?.invoke(item.id, isChecked)
        }

        bind {
            with(binding) {
                // The flag stops the listener from reporting this programmatic isChecked change,
                // for example on rebinding or recycling a holder, as a user toggle.
                isBinding = true
                checkSw.isChecked = item.isChecked
                isBinding = false
                checkSw.isEnabled = item.isEnabled
                titleTv.text = item.title
                // Margins apply only when set; a null value leaves the existing layout params
                // untouched.
                item.margins?.let {
                    (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(
                        it
                    )
                }
            }
        }
    }
)
