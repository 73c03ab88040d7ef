/*
 * Creates the binding for a day schedule interval row by wrapping the binding class, the supplied
 * inflater and the parent in a ViewBindingInflater and returning its inflate() result.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewDayScheduleIntervalItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

internal object DayScheduleIntervalItemBindingInflater :
    (LayoutInflater, ViewGroup) -> ViewDayScheduleIntervalItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        ViewBindingInflater(
            ViewDayScheduleIntervalItemBinding::class.java,
            layoutInflater,
            parent,
        ).inflate()
}
