/*
 * Produces a ViewTaskProductActionTitleBinding by passing its binding class, the given
 * LayoutInflater and the root group to ViewBindingInflater and returning what inflate() yields.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewTaskProductActionTitleBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

private class TitleGroupWithCounterInflater :
    Function2<LayoutInflater, ViewGroup, ViewTaskProductActionTitleBinding> {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ViewTaskProductActionTitleBinding =
        ViewBindingInflater(ViewTaskProductActionTitleBinding::class.java, layoutInflater, root).inflate()

    companion object {
        // The class is stateless, so one instance is reused, and @JvmField exposes it as a static
        // field.
        @JvmField
        val INSTANCE = TitleGroupWithCounterInflater()
    }
}
