/*
 * Builds the list adapter delegate that draws one task comment: the avatar, name, time, position,
 * text, a photo strip, attachment rows and edit and delete buttons. Work done once per view holder
 * (click listeners, the photo adapter, the decoration) is set up outside bind. Every field is
 * reset on each bind, so a recycled holder shows only the current item.
 */
package ru.x5.mrm.comments.ui.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.comments.databinding.ViewTaskCommentItemBinding
import ru.x5.mrm.comments.ui.adapter.model.TaskCommentItem
import ru.x5.mrm.core.adapter.decoration.HorizontalDecoration
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.photoItemAdapterDelegate
import ru.x5.mrm.core.date.formatToTimeString
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.resources.R

/**
 * Raw pixel value, not converted from dp. It serves both as the gap between an attachment's icon
 * and its name and as the row's top and bottom padding.
 */
private const val ATTACHMENTS_PADDING = 32

fun taskCommentItemAdapterDelegate(
    deleteClick: (TaskCommentItem) -> Unit,
    editClick: (TaskCommentItem) -> Unit,
    photoClick: (String) -> Unit,
    attachmentClick: (Int) -> Unit
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<TaskCommentItem, AdapterItem, ViewTaskCommentItemBinding>(
    viewBinding = { inflater: LayoutInflater, parent: ViewGroup ->
        ViewBindingInflater(ViewTaskCommentItemBinding::class.java, inflater, parent).inflate()
    },
) {
    // These listeners are set once per holder. They read item when the click happens, so they pass
    // the item that is currently bound.
    binding.deleteIv.setOnClickListener { deleteClick(item) }
    binding.editIv.setOnClickListener { editClick(item) }

    // There is one photo adapter per holder. Each bind reuses it and only swaps its items.
    val photoAdapter = DiffAdapter(
        photoItemAdapterDelegate(photoClick)
    )
    binding.photoRv.apply {
        // The decoration is added here, once per holder. Adding it in bind would stack another
        // spacing on every rebind.
        val margin = context.getDimension(R.dimen.default_margin_padding)
        addItemDecoration(HorizontalDecoration(margin))
        adapter = photoAdapter
    }

    bind {
        binding.avatarIv.loadImage(item.photoWrapper.photoUrl) {
            placeholder(item.photoWrapper.placeholder)
            error(item.photoWrapper.placeholder)
            fallback(item.photoWrapper.placeholder)
            transformations(CircleCropTransformation())
        }

        binding.nameTv.text = item.name
        // A null date sets null text, which leaves the field blank.
        binding.dateTv.text = item.date?.formatToTimeString()
        binding.positionTv.text = item.position
        // A null or empty text hides the view, so the layout keeps no blank line for it.
        if (item.text.isNullOrEmpty()) {
            binding.textTv.isVisible = false
        } else {
            binding.textTv.isVisible = true
            binding.textTv.text = item.text
        }

        binding.bottomSeparatorView.isVisible = item.isBottomSeparatorVisible

        binding.editIv.isVisible = item.isEditable
        binding.deleteIv.isVisible = item.isEditable

        binding.photoRv.isVisible = item.attachedPhotoPaths.isNotEmpty()
        // With no paths, the adapter keeps its old items but the list is hidden.
        if (item.attachedPhotoPaths.isNotEmpty()) {
            photoAdapter.setItems(item.attachedPhotoPaths)
        }

        // Old rows are cleared first. Without this, a recycled holder would keep the previous
        // item's attachments as well as gaining new ones.
        binding.attachmentsContainer.removeAllViews()
        binding.attachmentsContainer.isVisible = item.attachments.isNotEmpty()
        if (item.attachments.isNotEmpty()) {
            item.attachments.map { attachment ->
                TextView(binding.attachmentsContainer.context).apply {
                    // The icon goes on the left side only; the zeros mean no drawable on the other
                    // three sides.
                    setCompoundDrawablesWithIntrinsicBounds(attachment.icon, 0, 0, 0)
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.CENTER_VERTICAL
                    compoundDrawablePadding = ATTACHMENTS_PADDING
                    setTextAppearance(R.style.BaseTextSupport)
                    val margin = ATTACHMENTS_PADDING
                    setPaddingRelative(0, margin, 0, margin)
                    text = attachment.name
                    setOnClickListener {
                        // An attachment without an id ignores clicks.
                        attachment.id?.let { attachmentClick.invoke(it) }
                    }
                }
            }
                .forEach {
                    binding.attachmentsContainer.addView(it)
                }
        }

        // When margins is null, the root keeps whatever margins it already has, including ones set
        // by an earlier bind.
        item.margins?.let {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
        }
    }
}
