/*
 * Produces a LayoutInflater for a parent view group from the parent's context.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object RadioItemInflater : (ViewGroup) -> LayoutInflater by(
    { parent ->
        LayoutInflater.from(parent.context)
    }
)
