/*
 * Produces a ViewIconTextItemBinding by handing its binding class, the caller's LayoutInflater and
 * the root group to ViewBindingInflater.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewIconTextItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

private class TextIconItemInflater : Function2<LayoutInflater, ViewGroup, ViewIconTextItemBinding> {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ViewIconTextItemBinding =
        ViewBindingInflater(ViewIconTextItemBinding::class.java, layoutInflater, root).inflate()

    companion object {
        // The class is stateless, so one instance is shared, and @JvmField makes it a plain static
        // field for Java callers.
        @JvmField
        val INSTANCE = TextIconItemInflater()
    }
}
