/*
 * Returns a LayoutInflater made from the parent ViewGroup's context, the input
 * AddPhotoButtonBindingInflater takes.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object AddPhotoButtonLayoutInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
