/*
 * Builds the list delegate for one row of the disagreement act list, filling number, TTN number,
 * date, status, supplier and status icon, and passing clicks on the row or its delete icon on as
 * the item id.
 */
package ru.x5.mrm.delegates.v1.actsDisagreement

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewActDisagreementListItemBinding

fun actDisagreementListAdapterDelegate(
    itemClicked: (Long) -> Unit,
    itemDeleteClicked: (Long) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<ActDisagreementListItem, AdapterItem, ViewActDisagreementListItemBinding>(::inflate) {

        // Set once per created view holder; item is read at click time, so the id passed is that
        // of the row bound at that moment.
        binding.root.setOnClickListener {
            itemClicked(item.id)
        }

        bind {
            binding.numberTv.setText(item.number)
            binding.numberTTNTv.setText(item.ttnNumber)
            binding.releaseDateTv.setText(item.creationDate)
            binding.statusNameTv.setText(item.statusName)
            binding.deleteIconIv.isVisible = item.isDeleteIconVisible
            // The delete listener is attached only for rows that show the icon; a hidden icon
            // keeps whatever listener it already had.
            if (item.isDeleteIconVisible) {
                binding.deleteIconIv.setOnClickListener {
                    itemDeleteClicked(item.id)
                }
            }
            binding.supplierTv.setText(item.supplier.getOrDummy())
            binding.statusNameTv.setTextColor(item.statusColor)
            binding.statusIconIv.setImageDrawable(item.statusIcon)
            binding.statusIconIv.isVisible = item.statusIcon != null
        }
    }
