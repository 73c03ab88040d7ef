/*
 * Supplies a function that inflates the separator item binding, taken from the resources module,
 * under a given parent through ViewBindingInflater.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.resources.databinding.ViewSeparatorItemBinding

internal object SeparatorItemBindingInflater : (LayoutInflater, ViewGroup) -> ViewSeparatorItemBinding by(
    { layoutInflater, parent ->
        ViewBindingInflater(ViewSeparatorItemBinding::class.java, layoutInflater, parent).inflate()
    })
