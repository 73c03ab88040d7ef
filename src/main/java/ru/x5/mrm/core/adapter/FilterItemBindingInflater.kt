/*
 * Gives the shared inflate helper the type needed to produce a ViewFilterGroupItemBinding from an
 * inflater and a parent.
 */
package ru.x5.mrm.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.x5.mrm.core.databinding.ViewFilterGroupItemBinding
import ru.x5.mrm.core.utils.inflate

internal object FilterItemBindingInflater : (LayoutInflater, ViewGroup) -> ViewFilterGroupItemBinding by ::inflate
