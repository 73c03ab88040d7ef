package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewAddPhotoButtonItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object AddPhotoButtonBindingInflater :
    (LayoutInflater, ViewGroup) -> ViewAddPhotoButtonItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): ViewAddPhotoButtonItemBinding {
        // The class passed here fixes the binding type; inflate() returning anything else
        // throws ClassCastException.
        return ViewBindingInflater(
            ViewAddPhotoButtonItemBinding::class.java,
            layoutInflater,
            root
        ).inflate()
    }
}
