/*
 * Supplies a function that inflates the radio item binding under a given parent through
 * ViewBindingInflater.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewRadioItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object RadioItemBindingInflater : (LayoutInflater, ViewGroup) -> ViewRadioItemBinding by(
    { layoutInflater, parent ->
        ViewBindingInflater(ViewRadioItemBinding::class.java, layoutInflater, parent).inflate()
    })
