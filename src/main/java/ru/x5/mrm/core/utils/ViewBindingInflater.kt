/*
 * Inflates a view binding of the given class by reflectively calling its static
 * inflate(LayoutInflater, ViewGroup, boolean) method with false, so the view is not attached to
 * root.
 */
package ru.x5.mrm.core.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class ViewBindingInflater<VB : ViewBinding>(
    private val viewBindingClass: Class<VB>,
    private val inflater: LayoutInflater,
    private val root: ViewGroup
) {
    fun inflate(): VB = viewBindingClass
        .getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        .invoke(viewBindingClass, inflater, root, false) as VB
}
