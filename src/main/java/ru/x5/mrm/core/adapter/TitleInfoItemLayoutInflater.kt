/*
 * Turns a parent ViewGroup into a LayoutInflater from its context, so item views inflate with that
 * parent's theme.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

class TitleInfoItemLayoutInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    companion object {
        @JvmField
        val INSTANCE = TitleInfoItemLayoutInflater()
    }
}
