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
        // The class passed here must match the cast below; inflate() returning anything else makes
        // the cast throw ClassCastException.
        return ViewBindingInflater(
            ViewCheckableCategoryItemBinding::class.java,
            layoutInflater,
            root
        ).inflate() as ViewCheckableCategoryItemBinding
    }
}
