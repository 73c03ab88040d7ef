/*
 * Builds an adapter delegate that shows ActDisagreementListItemWithPositionType rows in a list of
 * AdapterItem, using view binding for the row layout. The row click is wired once when the holder
 * is created. The bind block copies the item's texts, status colour, status icon and position type
 * into the views. Both callbacks receive the item's id.
 */
package ru.x5.mrm.delegates.v1.actsDisagreement

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewActDisagreementListItemWithPositionTypeBinding

fun actDisagreementListAdapterDelegateWithPositionType(
    itemClicked: (id: Long) -> Unit,
    itemDeleteClicked: (id: Long) -> Unit,
) = adapterDelegateViewBinding<
    ActDisagreementListItemWithPositionType,
    AdapterItem,
    ViewActDisagreementListItemWithPositionTypeBinding
>(
    viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
        ViewBindingInflater(
            ViewActDisagreementListItemWithPositionTypeBinding::class.java, layoutInflater, root
        ).inflate()
    }
) {

    // This is registered once per holder, but item is read at click time, so the id belongs to
    // whichever row is currently bound.
    binding.root.setOnClickListener {
        itemClicked(item.id)
    }

    bind {

        binding.numberTv.text = item.number
        binding.numberTTNTv.text = item.ttnNumber
        binding.releaseDateTv.text = item.creationDate
        binding.statusNameTv.text = item.statusName
        binding.deleteIconIv.isVisible = item.isDeleteIconVisible

        // A delete listener is attached only for rows that show the delete icon.
        if (item.isDeleteIconVisible) {
            binding.deleteIconIv.setOnClickListener {
                itemDeleteClicked(item.id)
            }
        }

        binding.supplierTv.text = item.supplier.getOrDummy()
        binding.statusNameTv.setTextColor(item.statusColor)
        binding.statusIconIv.setImageDrawable(item.statusIcon)
        // A null drawable hides the icon instead of leaving a blank image.
        binding.statusIconIv.isVisible = item.statusIcon != null
        binding.positionTypeTv.text = item.positionType
    }
}
