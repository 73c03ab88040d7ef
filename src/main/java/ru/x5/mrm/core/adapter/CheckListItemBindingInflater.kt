package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewCheckListItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object CheckListItemBindingInflater :
    (LayoutInflater, ViewGroup) -> ViewCheckListItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): ViewCheckListItemBinding {
        // The class passed here fixes the binding type; inflate() returning anything else
        // throws ClassCastException.
        return ViewBindingInflater(
            ViewCheckListItemBinding::class.java,
            layoutInflater,
            root
        ).inflate()
    }
}
