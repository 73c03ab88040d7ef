/*
 * Models a single-choice row with a title, icon, button list, margins, pictures and attachments,
 * identified by id in diffs.
 */
package ru.x5.mrm.core.adapter.model

import androidx.annotation.DrawableRes
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.isEqualLists
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.Margins

data class SingleChoiceItem(
    val id: String,
    val title: String? = null,
    @DrawableRes val icon: Int? = null,
    val buttons: List<ButtonData>,
    val withoutRadioButtons: Boolean = false,
    val ignoreChecked: Boolean = false,
    val margins: Margins? = null,
    val images: List<PictureItem> = listOf(),
    val attachments: List<AttachmentItem> = listOf()
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is SingleChoiceItem &&
                this.id == newItem.id
    }

    /**
     * Neither id nor ignoreChecked is compared, and images and attachments use list equality, so
     * their elements' equals decides.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is SingleChoiceItem &&
                this.title == newItem.title &&
                this.icon == newItem.icon &&
                (if (ignoreChecked) {
                    ButtonData.compareButtonListsWithoutChecked(
                        this.buttons,
                        newItem.buttons
                    )
                } else {
                    this.buttons.isEqualLists(newItem.buttons)
                }) &&
                this.withoutRadioButtons == newItem.withoutRadioButtons &&
                this.margins == newItem.margins &&
                this.images == newItem.images &&
                this.attachments == newItem.attachments
    }
}
