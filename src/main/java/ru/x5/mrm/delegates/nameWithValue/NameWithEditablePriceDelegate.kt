/*
 * Builds an adapter delegate that shows a NameWithEditablePriceItem as a label with an editable
 * numeric price field and passes each edit to onTextChanged as (item name, current text). Two text
 * watchers are created once per view holder: the PriceTextChangedListener validator and a
 * doAfterTextChanged callback. Each bind detaches both, attaches the validator, writes the bound
 * value, and only then reattaches the callback, so writing the value does not reach onTextChanged.
 */
package ru.x5.mrm.delegates.nameWithValue

import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import androidx.core.widget.doAfterTextChanged
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.text.floatKeyListener
import ru.x5.mrm.core.utils.PriceTextChangedListener
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.core.utils.toPriceString
import ru.x5.mrm.delegates.databinding.ViewNameWithEditableValueLineBinding

fun nameWithEditablePriceDelegate(
    onTextChanged: (String, String) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<NameWithEditablePriceItem, AdapterItem, ViewNameWithEditableValueLineBinding>(
        ::inflate
    ) {
        val priceValidator = PriceTextChangedListener(binding.valueTiet)
        // The callback reads item when the text changes, not when it is created, so after a rebind
        // it reports the newly bound item's name.
        val priceListener = binding.valueTiet.doAfterTextChanged {
            onTextChanged(item.name, it.toString())
        }
        bind {
            binding.valueTiet.imeOptions = IME_ACTION_DONE
            binding.valueTiet.keyListener = floatKeyListener(false)
            binding.valueTiet.setRawInputType(TYPE_CLASS_NUMBER or TYPE_NUMBER_FLAG_DECIMAL)
            // The change callback is re-attached only after the bound value is set
            binding.valueTiet.removeTextChangedListener(priceValidator)
            // Removing before adding keeps each watcher attached once, however often the holder is
            // rebound.
            binding.valueTiet.removeTextChangedListener(priceListener)
            binding.valueTiet.addTextChangedListener(priceValidator)
            // A null value is shown as a formatted zero.
            binding.valueTiet.setText((item.value ?: 0f).toPriceString())
            binding.valueTiet.addTextChangedListener(priceListener)
            binding.valueTil.suffixText = item.unit
            binding.nameTv.text = item.name
            item.margins?.let {
                (binding.root.layoutParams as MarginLayoutParams).applyMargins(it)
            }
        }
    }
