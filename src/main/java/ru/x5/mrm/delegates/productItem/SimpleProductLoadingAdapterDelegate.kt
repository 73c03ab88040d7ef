/*
 * Builds the adapter delegate that shows a pulsing placeholder row for a
 * SimpleProductLoadingViewItem while product data loads. Each view holder joins the loading
 * animators of the photo and four text views into one set, which every bind restarts.
 */
package ru.x5.mrm.delegates.productItem

import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.loadingAnimator
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewSimpleProductLoadingItemBinding

/**
 * Claims only items of type SimpleProductLoadingViewItem. Position and the rest of the list are
 * ignored.
 */
fun simpleProductLoadingAdapterDelegate(): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<SimpleProductLoadingViewItem, AdapterItem, ViewSimpleProductLoadingItemBinding>(
        { inflater: LayoutInflater, parent: ViewGroup ->
            ViewBindingInflater(ViewSimpleProductLoadingItemBinding::class.java, inflater, parent).inflate()
        },
        { item, _, _ ->
            item is SimpleProductLoadingViewItem
        },
        block = { bindSimpleProductLoading() },
        layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
    )
}

private fun AdapterDelegateViewBindingViewHolder<SimpleProductLoadingViewItem, ViewSimpleProductLoadingItemBinding>.bindSimpleProductLoading() {
    // Built once per view holder, so a recycled holder reuses this set instead of piling up new
    // animators.
    val loadingAnimator = AnimatorSet().apply {
        playTogether(
                binding.photo.loadingAnimator(),
                binding.nameTv.loadingAnimator(),
                binding.categoryTv.loadingAnimator(),
                binding.pluTv.loadingAnimator(),
                binding.amountTv.loadingAnimator()
        )
    }

    // Restart the placeholder animation on every bind
    bind {
        loadingAnimator.apply {
            // Cancelling first stops any run left over from the previous bind before the set
            // starts again.
            cancel()
            start()
        }
    }
}
