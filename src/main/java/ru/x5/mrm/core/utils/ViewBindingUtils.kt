/*
 * Takes the binding class from the reified type argument and inflates it against root without
 * attaching it.
 */
package ru.x5.mrm.core.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> inflate(layoutInflater: LayoutInflater, root: ViewGroup) =
    ViewBindingInflater(VB::class.java, layoutInflater, root)
        .inflate()
