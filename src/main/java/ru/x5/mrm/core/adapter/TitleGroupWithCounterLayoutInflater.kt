/*
 * Gives the LayoutInflater for a parent ViewGroup, taken from that parent's context, and INSTANCE
 * is a single shared copy because the class is stateless.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

class TitleGroupWithCounterLayoutInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    companion object {
        @JvmField
        val INSTANCE = TitleGroupWithCounterLayoutInflater()
    }
}
