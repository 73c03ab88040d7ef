package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewTitleItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

private class TitleItemInflater : Function2<LayoutInflater, ViewGroup, ViewTitleItemBinding> {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup): ViewTitleItemBinding =
        ViewBindingInflater(ViewTitleItemBinding::class.java, p0, p1).inflate()

    companion object {
        // Holds no state, so one instance is reused; @JvmField exposes it without a getter.
        @JvmField
        val INSTANCE = TitleItemInflater()
    }
}
