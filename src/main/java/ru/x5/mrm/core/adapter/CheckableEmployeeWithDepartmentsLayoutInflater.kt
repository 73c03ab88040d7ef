/*
 * Function object that returns a LayoutInflater created from the context of the given parent view
 * group.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object CheckableEmployeeWithDepartmentsLayoutInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
