/*
 * Supplies a function that turns a layout inflater and parent view group into the
 * employee-with-departments radio item binding, delegating inflation to ViewBindingInflater.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewRadioEmployeeWithDepartmentsItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object RadioEmployeeWithDepartmentsItemBindingInflater :
    (LayoutInflater, ViewGroup) -> ViewRadioEmployeeWithDepartmentsItemBinding by(
    { layoutInflater, parent ->
        ViewBindingInflater(ViewRadioEmployeeWithDepartmentsItemBinding::class.java, layoutInflater, parent).inflate()
    })
