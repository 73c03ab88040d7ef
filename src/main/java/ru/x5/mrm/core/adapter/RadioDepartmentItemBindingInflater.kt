/*
 * Supplies a function that inflates the radio department item binding from a layout inflater and
 * parent view group via ViewBindingInflater.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewRadioDepartmentItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object RadioDepartmentItemBindingInflater : (LayoutInflater, ViewGroup) -> ViewRadioDepartmentItemBinding by(
    { layoutInflater, parent ->
        ViewBindingInflater(ViewRadioDepartmentItemBinding::class.java, layoutInflater, parent).inflate()
    })
