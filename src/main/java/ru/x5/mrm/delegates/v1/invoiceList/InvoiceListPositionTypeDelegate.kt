/*
 * Builds an adapter delegate for invoice rows with two radio buttons for position type. Each
 * button's click passes the row id to its own callback, and binding fills the texts and checks at
 * most one button.
 */
package ru.x5.mrm.delegates.v1.invoiceList

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewSelectInvoiceListItemWithPositionTypeBinding

fun selectInvoiceListPositionTypeDelegate(
    onFrovItemClicked: (id: Long) -> Unit,
    onNonFrovItemClicked: (id: Long) -> Unit
) = adapterDelegateViewBinding<SelectInvoiceListItemWithPositionType, AdapterItem, ViewSelectInvoiceListItemWithPositionTypeBinding>(
    viewBinding = { layoutInflater, parent ->
        ViewBindingInflater(
            ViewSelectInvoiceListItemWithPositionTypeBinding::class.java, layoutInflater, parent
        ).inflate()
    },
) {
    // Listeners are set once per view holder but read item when clicked, so they report the
    // currently bound row.
    binding.frovRadioBtn.setOnClickListener {
        onFrovItemClicked(item.id)
    }

    binding.nonFrovRadioBtn.setOnClickListener {
        onNonFrovItemClicked(item.id)
    }

    bind {
        // A null isFrovSelect or an unselected row leaves both buttons unchecked.
        binding.frovRadioBtn.isChecked = (item.isFrovSelect == true && item.isSelected)

        binding.nonFrovRadioBtn.isChecked = (item.isFrovSelect == false && item.isSelected)

        binding.numberTv.text = item.ttnNumber
        binding.supplierTv.text = item.supplier
        binding.releaseDateTv.text = item.releaseDate
    }
}
