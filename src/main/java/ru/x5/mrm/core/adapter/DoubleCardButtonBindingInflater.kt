/*
 * Produces the binding for a two-button card row by giving ViewBindingInflater the binding class,
 * the inflater and the parent, then returning the inflate() result.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewDoubleButtonsItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object DoubleCardButtonBindingInflater :
    (LayoutInflater, ViewGroup) -> ViewDoubleButtonsItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        ViewBindingInflater(
            ViewDoubleButtonsItemBinding::class.java,
            layoutInflater,
            parent
        ).inflate()

}
