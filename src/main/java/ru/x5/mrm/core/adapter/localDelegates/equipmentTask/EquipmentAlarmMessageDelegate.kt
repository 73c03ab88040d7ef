/*
 * Supplies the list adapter with a delegate that inflates the alarm-message view binding through
 * ViewBindingInflater and, on each bind, copies the item's message into the view.
 */
package ru.x5.mrm.core.adapter.localDelegates.equipmentTask

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewEquipmentAlarmMessageBinding
import ru.x5.mrm.core.utils.ViewBindingInflater

fun equipmentAlarmMessageDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<EquipmentAlarmMessageItem, AdapterItem, ViewEquipmentAlarmMessageBinding>(
        { inflater, parent ->
            ViewBindingInflater(
                ViewEquipmentAlarmMessageBinding::class.java,
                inflater,
                parent
            ).inflate()
        }
    ) {
        bind {
            // The text is set on every bind because a recycled view still shows the previous
            // item's message.
            binding.messageTv.text = item.message
        }
    }
