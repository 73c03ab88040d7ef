package ru.x5.mrm.core.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.DoubleCardButtonItem
import ru.x5.mrm.core.adapter.model.HeaderInfoItem
import ru.x5.mrm.core.adapter.model.InfoItem
import ru.x5.mrm.core.adapter.model.LinkWithTitleItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TitleInfoItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.databinding.ViewDoubleButtonsItemBinding
import ru.x5.mrm.core.databinding.ViewHeaderInfoItemBinding
import ru.x5.mrm.core.databinding.ViewLinkWithTitleItemBinding
import ru.x5.mrm.core.databinding.ViewTitleInfoItemBinding
import ru.x5.mrm.core.databinding.ViewTitleItemBinding
import ru.x5.mrm.core.databinding.ViewWarningInfoItemBinding
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.databinding.ViewSeparatorItemBinding

// Separator row whose margins come from the item.
fun separatorAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<SeparatorItem, AdapterItem, ViewSeparatorItemBinding>(
        viewBinding = { inflater, root -> ViewSeparatorItemBinding.inflate(inflater, root, false) }
    ) {
        bind {
            // Runs on every bind because a recycled row keeps the margins of the item it showed
            // before. The values go to setMargins unchanged, so they are pixels. The root's layout
            // params must be MarginLayoutParams, or the cast inside updateLayoutParams throws.
            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(item.startMargin, item.topMargin, item.endMargin, item.bottomMargin)
            }
        }
    }
private const val ATTACHMENTS_PADDING = 32

fun infoHeaderAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<HeaderInfoItem, AdapterItem, ViewHeaderInfoItemBinding>(
        viewBinding = { inflater, root -> ViewHeaderInfoItemBinding.inflate(inflater, root, false) }
    ) {
        bind {
            binding.personalDataTv.text = item.title
            binding.personalDataIv.setImageDrawable(item.icon)
        }
    }

fun infoItemAdapterDelegate(
    valueClicked: ((InfoItem.Type) -> Unit)? = null
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<InfoItem, AdapterItem, ViewWarningInfoItemBinding>(
        viewBinding = { inflater, root -> ViewWarningInfoItemBinding.inflate(inflater, root, false) }
    ) {
        bind {
            binding.itemIv.setImageDrawable(item.icon)
            binding.titleTv.text = item.title
            binding.valueTv.apply {
                text = item.value.getOrDummy()
                // Re-set on each bind so a recycled row never reports an earlier item's type. When
                // valueClicked is null, the view still becomes clickable but the click does
                // nothing.
                setOnClickListener { valueClicked?.invoke(item.type) }
            }
            // Assigned on both branches so a recycled row drops an earlier warning; false means
            // GONE, not INVISIBLE.
            binding.warningIv.isVisible = item.isShowWarning
        }
    }

fun doubleCardButtonAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<DoubleCardButtonItem, AdapterItem, ViewDoubleButtonsItemBinding>(
        viewBinding = { inflater, root ->
            ViewDoubleButtonsItemBinding.inflate(
                inflater, root, false
            )
        }
    ) {
        bind {
            // Replaces the previous holder's listener, so clicks reach the item bound now.
            binding.firstCv.setOnClickListener { item.firstBtnClick() }
            binding.firstIconIv.setImageDrawable(item.firstBtnIcon)
            binding.firstTitleTv.text = item.firstBtnTitle
            binding.secondCv.setOnClickListener { item.secondBtnClick() }
            binding.secondIconIv.setImageDrawable(item.secondBtnIcon)
            binding.secondTitleTv.text = item.secondBtnTitle
        }
    }

fun titleInfoAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<TitleInfoItem, AdapterItem, ViewTitleInfoItemBinding>(
        viewBinding = { inflater, root -> ViewTitleInfoItemBinding.inflate(inflater, root, false) }
    ) {
        bind {
            binding.titleTv.text = item.title
        }
    }

fun linkWithTitleAdapterDelegate(
    click: (Uri) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<LinkWithTitleItem, AdapterItem, ViewLinkWithTitleItemBinding>(
        viewBinding = { inflater, root -> ViewLinkWithTitleItemBinding.inflate(inflater, root, false) }
    ) {
        // Set once when the holder is created, not in bind. The item is read at click time, so the
        // click always uses the item currently bound.
        binding.root.setOnClickListener {
            // The URL is parsed on each click, not when the row is bound.
            val uri = Uri.parse(item.url)
            click.invoke(uri)
        }
        bind {
            binding.titleTv.text = item.title
            binding.linkTv.text = item.url
        }
    }

fun titleAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<TitleItem, AdapterItem, ViewTitleItemBinding>(
        viewBinding = { inflater, root -> ViewTitleItemBinding.inflate(inflater, root, false) }
    ) {
        bind {
            binding.titleTv.text = item.title
        }
    }
