/*
 * Inflates the empty-data row binding: the binding class, the inflater and the parent are passed
 * to ViewBindingInflater, and its inflate() output is returned.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewEmptyDataItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object EmptyDataBindingInflater :
    (LayoutInflater, ViewGroup) -> ViewEmptyDataItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        ViewBindingInflater(
            ViewEmptyDataItemBinding::class.java,
            layoutInflater,
            parent
        ).inflate()
}
