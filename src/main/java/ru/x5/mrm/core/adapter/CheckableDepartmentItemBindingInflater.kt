package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewCheckableDepartmentItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object CheckableDepartmentItemBindingInflater :
    (LayoutInflater, ViewGroup) -> ViewCheckableDepartmentItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): ViewCheckableDepartmentItemBinding {
        // The class passed here fixes the binding type; inflate() returning anything else
        // throws ClassCastException.
        return ViewBindingInflater(
            ViewCheckableDepartmentItemBinding::class.java,
            layoutInflater,
            root
        ).inflate()
    }
}
