/*
 * Builds an adapter delegate that inflates the button-with-title layout for
 * ButtonWithTextAdapterItem rows. It sets the shared click callback once per view holder, then
 * fills in the title and any margins on each bind.
 */
package ru.x5.mrm.delegates.v1.button

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewButtonWithTitleItemBinding

fun buttonWithTitleAdapterDelegate(onClick: () -> Unit): AdapterDelegate<List<AdapterItem>> =
  adapterDelegateViewBinding<ButtonWithTextAdapterItem, AdapterItem, ViewButtonWithTitleItemBinding>(
    viewBinding = { layoutInflater, parent ->
      ViewBindingInflater(
        ViewButtonWithTitleItemBinding::class.java, layoutInflater, parent
      ).inflate()
    },
    on = { item, _, _ ->
      item is ButtonWithTextAdapterItem
    },
    block = {
      binding.clearMb.setOnClickListener { onClick.invoke() }

      bind {
        binding.titleTv.text = item.title
        val margins = item.margins
        // The cast requires the root's layout params to be MarginLayoutParams; when margins are
        // null, the existing params are left as they are.
        if (margins != null) {
          (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(margins)
        }
      }
    })
