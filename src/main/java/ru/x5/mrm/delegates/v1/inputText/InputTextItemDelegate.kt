/*
 * Builds an adapter delegate that inflates the row binding, writes an InputTextItem into a
 * text-input layout and its field, and reports user edits through changeText. The text watcher is
 * attached once per view holder, while bind runs on every rebind and reads the current item.
 */
package ru.x5.mrm.delegates.v1.inputText

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.toEditable
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewInputTextItemV1Binding
import ru.x5.mrm.resources.R

/**
 * Receives the row id and the new text, which is null when the field is emptied.
 */
typealias ChangeTextAction = (id: String, text: String?) -> Unit

fun inputTextItemDelegate(
	changeText: ChangeTextAction,
): AdapterDelegate<List<AdapterItem>> =
	adapterDelegateViewBinding<InputTextItem, AdapterItem, ViewInputTextItemV1Binding>(
		{ inflater, parent ->
			ViewBindingInflater(ViewInputTextItemV1Binding::class.java, inflater, parent).inflate()
		}
	) {
		// Setting the text in bind also fires this watcher. The comparison below suppresses that
		// echo: a null item text is bound as "", mapped back to null, and matches.
		binding.inputTiet.doAfterTextChanged { editable ->
			val text = if (editable.isNullOrEmpty()) null else editable.toString()
			if (text != item.text) {
				changeText(item.id, text)
			}
		}
		bind {
			with(binding.inputTil) {
				error = item.errorMessage
				hint = item.hint
				suffixText = item.unit

				// Any non-null errorMessage, even "", switches the hint to the error colour.
				defaultHintTextColor = if (item.errorMessage == null) {
					ColorStateList.valueOf(getColor(R.color.editableHintColorV1))
				} else {
					ColorStateList.valueOf(getColor(R.color.errorColorV1))
				}
			}
			with(binding.inputTiet) {
				// Changes only the content type integer, leaving the field's other state
				// untouched.
				setRawInputType(item.inputType)
				text = (item.text ?: "").toEditable()
				imeOptions = item.imeOptions
			}
			(binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(item.margins)
			// Re-lays out the row so the new margins take effect.
			binding.root.requestLayout()
		}
	}
