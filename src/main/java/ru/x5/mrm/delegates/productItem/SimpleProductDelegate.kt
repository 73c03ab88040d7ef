/*
 * Builds a list adapter delegate that renders SimpleProductItem rows from a view-binding layout.
 * Click wiring runs once per created view holder, and the bind block refreshes the photo, texts
 * and checked styling on every bind. Listeners read the item bound at click time.
 */
package ru.x5.mrm.delegates.productItem

import android.view.View
import androidx.core.view.isVisible
import coil3.request.crossfade
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewSimpleProductItemBinding
import ru.x5.mrm.resources.R

fun simpleProductDelegate(
    itemClicked: (String) -> Unit,
    deleteClicked: ((String) -> Unit)?
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<SimpleProductItem, AdapterItem, ViewSimpleProductItemBinding>(
    ::inflate
) {
    // The delete button is shown or hidden for every row of this delegate, depending on whether a
    // callback was given when the delegate was built.
    if(deleteClicked != null) {
        binding.buttonIv.isVisible = true
        binding.buttonIv.setOnClickListener {
            // Delete reports the plu, not the id that a row click reports.
            deleteClicked(item.plu)
        }
    } else {
        binding.buttonIv.isVisible = false
    }
    binding.root.setOnClickListener {
        itemClicked(item.id)
    }
    binding.photo.clickView.isVisible = false

    bind {
        binding.photo.photoIv.loadImage(
            item.photoUrl,
            builder = {
                crossfade(context.resources.getInteger(R.integer.crossfade_duration))
            }
        )
        binding.nameTv.apply {
            visibility = if(item.name != null) View.VISIBLE else View.GONE
            text = item.name
            if(item.isChecked != null) {
                // Only a checked item gets the secondary color; false and null both get the
                // primary one. Setting it on each bind keeps a recycled view from keeping an old
                // color.
                if(item.isChecked == true) setTextColor(getColor(R.color.textSecondary))
                else setTextColor(getColor(R.color.textPrimary))
            } else setTextColor(getColor(R.color.textPrimary))
        }
        binding.pluTv.text = context.getString(R.string.plu, item.plu)
        binding.categoryTv.apply {
            visibility = if(item.categoryName != null) View.VISIBLE else View.GONE
            text = item.categoryName
        }
        binding.amountTv.apply {
            visibility = if(item.amount != null) View.VISIBLE else View.GONE
            text = item.amount
        }
        // A null isChecked hides the check mark, the same as false.
        binding.checkIv.visibility = if(item.isChecked == true) View.VISIBLE else View.GONE
    }
}
