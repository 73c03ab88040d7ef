/*
 * Builds an adapter delegate that inflates the item view binding for EquipmentItem entries, copies
 * the item's text fields and state color into the view on each bind, and passes the item's id to
 * the given callback on click.
 */
@file:JvmName("AdapterDelegateListKt")

package ru.x5.mrm.delegates.shopEquipment.list

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewEquipmentItemBinding

fun equipmentAdapterDelegate(itemClicked: (String) -> Unit) =
    adapterDelegateViewBinding<
        EquipmentItem,
        AdapterItem,
        ViewEquipmentItemBinding>(
        viewBinding = { layoutInflater, root ->
            ViewBindingInflater(
                ViewEquipmentItemBinding::class.java,
                layoutInflater,
                root
            ).inflate()
        }
    ) {
        //инициализируем сразу обработку события клика на view
        binding.root.setOnClickListener {
            // The listener is set once per view holder, but item is read when the click happens,
            // so the id reported belongs to whichever item is bound at that moment.
            itemClicked(item.id)
        }
        bind {
            //основная логика обработки отображения происходит тут
            binding.nameTv.text = item.name
            binding.stateTv.text = item.stateName
            binding.descriptionTv.text = item.description
            binding.dateRangeTv.text = item.dateRange
            binding.categoryNameTv.text = item.categoryName
            binding.supplierNameTv.text = item.supplierName
            binding.stateTv.setTextColor(item.stateColor)
        }
    }
