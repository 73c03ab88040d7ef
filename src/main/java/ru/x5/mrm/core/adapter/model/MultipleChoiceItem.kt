/*
 * Models one multiple-choice widget row for an adapter list. Rows are the same item when their ids
 * match. Their contents are equal when the title, icon, buttons, checkbox mode, margins, images
 * and attachments all match. The ignoreChecked flag picks how the buttons are compared.
 */
package ru.x5.mrm.core.adapter.model

import androidx.annotation.DrawableRes
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.isEqualLists
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.Margins

/**
 * @param ignoreChecked == true - отображается без учета признака выбора элемента
 * @param withCheckboxButtons - признак того, что все кнопки на этом виджете необходимо отображать с чекбоксами
 */
data class MultipleChoiceItem(
    val id: String,
    val title: String? = null,
    @DrawableRes
    val icon: Int? = null,
    val buttons: List<ButtonData>,
    val withCheckboxButtons: Boolean = false,
    val ignoreChecked: Boolean = false,
    val margins: Margins? = null,
    val images: List<PictureItem> = emptyList(),
    val attachments: List<AttachmentItem> = emptyList(),
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is MultipleChoiceItem && id == newItem.id
    }

    /**
     * Only this item's ignoreChecked picks the button comparison, and the flag itself is never
     * compared, so toggling ignoreChecked alone leaves the contents equal.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is MultipleChoiceItem &&
                title == newItem.title &&
                icon == newItem.icon &&
                (if (ignoreChecked) {
                    // With ignoreChecked set, the button lists go through
                    // ButtonData.compareButtonListsWithoutChecked instead of the plain list
                    // comparison.
                    ButtonData.compareButtonListsWithoutChecked(buttons, newItem.buttons)
                } else {
                    // Images and attachments below use ordinary list equality, which compares
                    // element by element.
                    buttons.isEqualLists(newItem.buttons)
                }) &&
                withCheckboxButtons == newItem.withCheckboxButtons &&
                margins == newItem.margins &&
                images == newItem.images &&
                attachments == newItem.attachments
    }
}
