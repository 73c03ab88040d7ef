package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewAttachmentDeleteItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object AttachmentDeleteItemBindingInflater :
    (LayoutInflater, ViewGroup) -> ViewAttachmentDeleteItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): ViewAttachmentDeleteItemBinding {
        // The class passed here fixes the binding type; inflate() returning anything else
        // throws ClassCastException.
        return ViewBindingInflater(
            ViewAttachmentDeleteItemBinding::class.java,
            layoutInflater,
            root
        ).inflate()
    }
}
