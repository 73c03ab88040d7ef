/*
 * Supplies a function that inflates the space item binding under a given parent through
 * ViewBindingInflater.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewSpaceItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object SpaceItemBindingInflater : (LayoutInflater, ViewGroup) -> ViewSpaceItemBinding by(
    { layoutInflater, parent ->
        ViewBindingInflater(ViewSpaceItemBinding::class.java, layoutInflater, parent).inflate()
    })
