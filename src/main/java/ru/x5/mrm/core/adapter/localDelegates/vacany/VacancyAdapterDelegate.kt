/*
 * Builds a list adapter delegate for VacancyItem rows: the layout is inflated through
 * ViewBindingInflater, and each bind writes the item's short and full position into their two text
 * views.
 */
package ru.x5.mrm.core.adapter.localDelegates.vacany

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewVacancyItemBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

fun vacancyItemAdapterDelegate() =
    adapterDelegateViewBinding<VacancyItem, AdapterItem, ViewVacancyItemBinding>(
        viewBinding = { inflater, parent ->
            ViewBindingInflater(
                ViewVacancyItemBinding::class.java,
                inflater,
                parent
            ).inflate()
        }) {
        bind {
            binding.shortPositionTv.text = item.shortPosition
            binding.fullPositionTv.text = item.fullPosition
        }
    }
