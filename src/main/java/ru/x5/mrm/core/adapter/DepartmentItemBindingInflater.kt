/*
 * Function object that inflates the department name row binding. It feeds the binding class, the
 * inflater and the parent to ViewBindingInflater and returns what inflate() yields.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewDepartmentNameItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object DepartmentItemBindingInflater :
    (LayoutInflater, ViewGroup) -> ViewDepartmentNameItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        ViewBindingInflater(
            ViewDepartmentNameItemBinding::class.java,
            layoutInflater,
            parent,
        ).inflate()
}
