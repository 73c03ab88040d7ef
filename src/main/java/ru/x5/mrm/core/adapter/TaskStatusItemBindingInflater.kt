/*
 * Supplies a function that inflates the task status item binding from a layout inflater and parent
 * through ViewBindingInflater.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewTaskStatusItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object TaskStatusItemBindingInflater : (LayoutInflater, ViewGroup) -> ViewTaskStatusItemBinding by(
    { layoutInflater, parent ->
        ViewBindingInflater(ViewTaskStatusItemBinding::class.java, layoutInflater, parent).inflate()
    })
