/*
 * Builds the list-adapter delegate that inflates and binds one department row from
 * DepartmentUIData, and passes row taps to the caller as the department id.
 */
package ru.x5.mrm.supermarket.departamentlist.ui.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.ktx.isSmallPhone
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.supermarket.R
import ru.x5.mrm.supermarket.databinding.ViewDepartmentItemBinding
import ru.x5.mrm.supermarket.departamentlist.ui.model.DepartmentUIData

fun departmentAdapterDelegate(
    itemClicked: (id: Int) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<DepartmentUIData, AdapterItem, ViewDepartmentItemBinding>(
        ::inflate
    ) {
        // The listener is set once per created row view and reads item at tap time, so it reports
        // the id of the item bound at that moment.
        binding.root.setOnClickListener {
            itemClicked.invoke(item.id)
        }
        bind {
            binding.titleTV.text = item.name
            binding.iconIV.setImageDrawable(item.icon)
            binding.categoryTitleListTV.text = item.categories
            // On small phones the minimum height is zero so rows fit their content; other devices
            // use the dimension resource.
            binding.containerCl.minHeight = if (context.isSmallPhone()) 0 else {
                context.getDimension(R.dimen.department_container_min_height)
            }
        }
    }
