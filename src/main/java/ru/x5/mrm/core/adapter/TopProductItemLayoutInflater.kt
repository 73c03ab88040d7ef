/*
 * Maps a parent ViewGroup to a LayoutInflater from that parent's context, and INSTANCE is one
 * shared copy because the class is stateless.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

class TopProductItemLayoutInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    companion object {
        @JvmField
        val INSTANCE = TopProductItemLayoutInflater()
    }
}
