/*
 * Produces a ViewTitleItemBinding by passing its binding class, the given LayoutInflater and the
 * root group to ViewBindingInflater and returning its inflate() result.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewTitleItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

private class TitleItemInflater : Function2<LayoutInflater, ViewGroup, ViewTitleItemBinding> {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ViewTitleItemBinding =
        ViewBindingInflater(ViewTitleItemBinding::class.java, layoutInflater, root).inflate()

    companion object {
        @JvmField
        val INSTANCE = TitleItemInflater()
    }
}
