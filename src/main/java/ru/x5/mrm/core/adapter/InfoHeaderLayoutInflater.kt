/*
 * Provides a LayoutInflater created from the given parent ViewGroup's context.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object InfoHeaderLayoutInflater : (ViewGroup) -> LayoutInflater by { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}
