/*
 * Maps a parent ViewGroup to a LayoutInflater built from that parent's context, so inflated views
 * pick up the parent's theme.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

class TextIconItemLayoutInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    companion object {
        @JvmField
        val INSTANCE = TextIconItemLayoutInflater()
    }
}
