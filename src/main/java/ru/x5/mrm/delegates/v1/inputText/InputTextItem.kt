/*
 * Describes one text-input row in an adapter list. Its identity is the id alone, and its span
 * width comes from itemWeight (12 by default). The content check compares every shown field except
 * itemWeight, so a weight change alone triggers no rebind. For example, with ignoreChangeText set,
 * old text "4" and new "5" compare equal, while new text null makes them differ.
 */
package ru.x5.mrm.delegates.v1.inputText

import android.text.InputType
import android.view.inputmethod.EditorInfo
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.layoutManager.SpanAdapterItem
import ru.x5.mrm.core.model.Margins

data class InputTextItem(
	val id: String,
	val text: String? = null,
	val hint: String? = null,
	val unit: String? = null,
	val errorMessage: String? = null,
	val inputType: Int = InputType.TYPE_CLASS_TEXT,
	val imeOptions: Int = EditorInfo.IME_ACTION_DONE,
	val ignoreChangeText: Boolean = false,
	val margins: Margins = Margins(),
	val itemWeight: Int = 12,
) : AdapterItem, SpanAdapterItem {

	/**
	 * Passes itemWeight to the span layout unchanged.
	 */
	override val spanWeight: Int
		get() = itemWeight

	/**
	 * Only the id decides identity, so a row whose text or error changed is updated in place
	 * rather than replaced.
	 */
	override fun areItemsTheSame(newItem: AdapterItem): Boolean =
		newItem is InputTextItem && id == newItem.id

	// When text changes are ignored, only a non-empty new text counts as the same content
	override fun areContentsTheSame(newItem: AdapterItem): Boolean =
		newItem is InputTextItem && (if (!ignoreChangeText) text == newItem.text else !newItem.text.isNullOrEmpty()) &&
			hint == newItem.hint &&
			unit == newItem.unit &&
			errorMessage == newItem.errorMessage &&
			inputType == newItem.inputType &&
			imeOptions == newItem.imeOptions &&
			margins == newItem.margins
}
