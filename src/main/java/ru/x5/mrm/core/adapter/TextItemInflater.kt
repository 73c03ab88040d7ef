/*
 * Gives the text item a LayoutInflater taken from a parent's context and a function that inflates
 * its binding through ViewBindingInflater.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewTextItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object TextItemInflater : (ViewGroup) -> LayoutInflater by(
    { parent ->
        LayoutInflater.from(parent.context)
    }
)

private class TextItemBindingInflater : Function2<LayoutInflater, ViewGroup, ViewTextItemBinding> {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ViewTextItemBinding =
        ViewBindingInflater(ViewTextItemBinding::class.java, layoutInflater, root).inflate()

    companion object {
        // Exposes the one shared instance as a static field for Java callers.
        @JvmField
        val INSTANCE = TextItemBindingInflater()
    }
}
