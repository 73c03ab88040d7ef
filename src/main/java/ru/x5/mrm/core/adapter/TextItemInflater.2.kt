/*
 * Produces a ViewTextItemBinding by passing its binding class, the inflater p0 and the root group
 * p1 to ViewBindingInflater.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewTextItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

private class TextItemInflater : Function2<LayoutInflater, ViewGroup, ViewTextItemBinding> {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup): ViewTextItemBinding =
        ViewBindingInflater(ViewTextItemBinding::class.java, p0, p1).inflate()

    companion object {
        // The class is stateless, so this single instance can serve every call.
        @JvmField
        val INSTANCE = TextItemInflater()
    }
}
