/*
 * Supplies a LayoutInflater for a parent ViewGroup, built from the parent's own context rather
 * than an application-wide one.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

class TitleItemLayoutInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    companion object {
        @JvmField
        val INSTANCE = TitleItemLayoutInflater()
    }
}
