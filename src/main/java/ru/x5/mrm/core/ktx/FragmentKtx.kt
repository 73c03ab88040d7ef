/*
 * Loads a drawable through the fragment's context, or returns null while no context is attached.
 */
package ru.x5.mrm.core.ktx

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.createDrawable(@DrawableRes drawableInt: Int) = context?.let {
    ContextCompat.getDrawable(it, drawableInt)
}
