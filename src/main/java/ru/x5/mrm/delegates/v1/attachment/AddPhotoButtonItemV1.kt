/*
 * Represents the add-photo button row: any two instances count as the same item with identical
 * contents, so diffing never rebinds it.
 */
package ru.x5.mrm.delegates.v1.attachment

import ru.x5.mrm.core.adapter.diff.AdapterItem

class AddPhotoButtonItemV1: AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is AddPhotoButtonItemV1
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean = true
}
