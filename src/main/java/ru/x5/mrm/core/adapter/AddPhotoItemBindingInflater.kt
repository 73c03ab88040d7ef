package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewAddPhotoItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object AddPhotoItemBindingInflater :
    (LayoutInflater, ViewGroup) -> ViewAddPhotoItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): ViewAddPhotoItemBinding {
        // The class passed here fixes the binding type; inflate() returning anything else
        // throws ClassCastException.
        return ViewBindingInflater(
            ViewAddPhotoItemBinding::class.java,
            layoutInflater,
            root
        ).inflate()
    }
}
