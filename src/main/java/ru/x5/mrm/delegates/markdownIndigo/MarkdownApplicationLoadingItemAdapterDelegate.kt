/*
 * Builds the adapter delegate for MarkdownApplicationLoadingViewItem placeholder rows by inflating
 * their view binding and running loadingAnimator on the number, date and state text views
 * together. Each view holder creates one AnimatorSet, which is restarted on every bind.
 */
package ru.x5.mrm.delegates.markdownIndigo

import android.animation.AnimatorSet
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.loadingAnimator
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewMarkdownApplicationLoadingItemBinding

fun markdownApplicationLoadingAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<MarkdownApplicationLoadingViewItem, AdapterItem, ViewMarkdownApplicationLoadingItemBinding>(
        ::inflate
    ) {
        val anim = AnimatorSet().apply {
            playTogether(
                binding.numberTv.loadingAnimator(),
                binding.dateTv.loadingAnimator(),
                binding.stateTv.loadingAnimator()
            )
        }
        bind {
            // Cancelling first ends any run left from the item this recycled holder showed before,
            // so start always begins from the beginning.
            anim.cancel()
            anim.start()
        }
    }
