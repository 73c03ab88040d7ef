package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewAttachmentItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object AttachmentItemBindingInflater :
    (LayoutInflater, ViewGroup) -> ViewAttachmentItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): ViewAttachmentItemBinding {
        // The class passed here fixes the binding type; inflate() returning anything else
        // throws ClassCastException.
        return ViewBindingInflater(
            ViewAttachmentItemBinding::class.java,
            layoutInflater,
            root
        ).inflate()
    }
}
