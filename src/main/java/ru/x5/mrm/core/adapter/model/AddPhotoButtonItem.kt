/*
 * Describes a button row: any two such rows are the same item, but their contents match only for
 * one identical instance.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

class AddPhotoButtonItem : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem) =
        newItem is AddPhotoButtonItem

    override fun areContentsTheSame(newItem: AdapterItem) =
        this == newItem
}
