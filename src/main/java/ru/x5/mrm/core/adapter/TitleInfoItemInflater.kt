/*
 * Produces a ViewTitleInfoItemBinding by handing its binding class, the caller's LayoutInflater
 * and the root group to ViewBindingInflater.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewTitleInfoItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

private class TitleInfoItemInflater : Function2<LayoutInflater, ViewGroup, ViewTitleInfoItemBinding> {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ViewTitleInfoItemBinding =
        ViewBindingInflater(ViewTitleInfoItemBinding::class.java, layoutInflater, root).inflate()

    companion object {
        // The class is private, so this static field can be reached only from inside this file.
        @JvmField
        val INSTANCE = TitleInfoItemInflater()
    }
}
