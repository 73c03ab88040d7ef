/*
 * Function object that creates a ViewCheckBoxItemBinding for a checkable row. It hands the binding
 * class, the inflater and the parent to ViewBindingInflater and returns the result of inflate().
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewCheckBoxItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object CheckableItemBindingInflater :
    (LayoutInflater, ViewGroup) -> ViewCheckBoxItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        ViewBindingInflater(
            ViewCheckBoxItemBinding::class.java,
            layoutInflater,
            parent,
        ).inflate()
}
