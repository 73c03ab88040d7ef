/*
 * Builds the view binding for a checkable employee item with departments. It passes the binding
 * class, the given inflater and the parent to ViewBindingInflater and returns whatever its
 * inflate() produces.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewStuffCheckEmployeeWithDepartmentsItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object CheckableEmployeeWithDepartmentsBindingInflater :
    (LayoutInflater, ViewGroup) -> ViewStuffCheckEmployeeWithDepartmentsItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        ViewBindingInflater(
            ViewStuffCheckEmployeeWithDepartmentsItemBinding::class.java,
            layoutInflater,
            parent,
        ).inflate()
}
