/*
 * Produces a ViewTopProductItemBinding by handing its binding class, the caller's LayoutInflater
 * and the root group to ViewBindingInflater.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewTopProductItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

private class TopProductItemInflater : Function2<LayoutInflater, ViewGroup, ViewTopProductItemBinding> {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ViewTopProductItemBinding =
        ViewBindingInflater(ViewTopProductItemBinding::class.java, layoutInflater, root).inflate()

    companion object {
        // The class is stateless, so one shared instance serves all callers, and @JvmField exposes
        // it as a static field.
        @JvmField
        val INSTANCE = TopProductItemInflater()
    }
}
