/*
 * Builds a list-adapter delegate that shows attachment items with a filename and icon, and reports
 * taps on the row and on its delete button by the attachment path.
 */
package ru.x5.mrm.delegates.v1.attachment

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.AttachmentItem
import ru.x5.mrm.core.ktx.drawable
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.delegates.databinding.ViewAttachmentDeleteItemV1Binding

fun attachmentDeleteItemDelegate(
    attachmentClick: (path: String) -> Unit,
    attachmentDeleteClick: (path: String) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<AttachmentItem, AdapterItem, ViewAttachmentDeleteItemV1Binding>(
        ::inflate
    ) {

        // Listeners are set once per view holder but read item only when tapped, so they report
        // the path of whichever item is bound at that moment.
        binding.attachmentContainer.setOnClickListener {
            attachmentClick.invoke(item.path)
        }

        binding.deleteIv.setOnClickListener {
            attachmentDeleteClick.invoke(item.path)
        }

        // Runs on every rebind, replacing the filename and icon left by the previously bound item.
        bind {
            binding.filenameTv.text = item.name
            val iconDrawable =
                context.drawable(item.icon)
            binding.iconIv.setImageDrawable(iconDrawable)
        }
    }
