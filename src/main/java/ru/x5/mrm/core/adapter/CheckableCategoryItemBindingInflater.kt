package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewCheckableCategoryItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object CheckableCategoryItemBindingInflater :
    (LayoutInflater, ViewGroup) -> ViewCheckableCategoryItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): ViewCheckableCategoryItemBinding {
        // The class passed here fixes the binding type; inflate() returning anything else
        // throws ClassCastException.
        return ViewBindingInflater(
            ViewCheckableCategoryItemBinding::class.java,
            layoutInflater,
            root
        ).inflate()
    }
}
