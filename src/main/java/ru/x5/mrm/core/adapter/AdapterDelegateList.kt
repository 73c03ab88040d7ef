package ru.x5.mrm.core.adapter

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil3.target.ImageViewTarget
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.decoration.FlexBoxItemDecoration
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.PictureItem
import ru.x5.mrm.core.adapter.model.RadioEmployeeWithDepartmentsItem
import ru.x5.mrm.core.adapter.model.TaskStatusItem
import ru.x5.mrm.core.databinding.ViewPhotoDeleteItemBinding
import ru.x5.mrm.core.databinding.ViewPhotoItemBinding
import ru.x5.mrm.core.databinding.ViewRadioEmployeeWithDepartmentsItemBinding
import ru.x5.mrm.core.databinding.ViewTaskStatusItemBinding
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.resources.R as MR

fun taskStatusItemAdapterDelegate(
    instructionClick: ((String) -> Unit)?
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<TaskStatusItem, AdapterItem, ViewTaskStatusItemBinding>(
        { inflater, parent -> ViewTaskStatusItemBinding.inflate(inflater, parent, false) }
    ) {
        bind {
            with(binding) {
                statusTv.text = item.status
                taskNumberTv.text = item.taskNumber
                // Only null hides the view; an empty string stays visible.
                taskNumberTv.isVisible = item.taskNumber != null
                shortDescriptionTv.text = item.shortDescription
                shortDescriptionTv.isVisible = item.shortDescription != null
                statusDescriptionTv.text = item.statusDescription
                statusDescriptionTv.isVisible = item.statusDescription != null
                instructionTv.isVisible = !item.instruction.isNullOrEmpty()
                // Views are recycled, so a row without an instruction must drop the listener left
                // over from an earlier item. An empty instruction still gets a listener, but the
                // view is hidden by the line above.
                item.instruction?.also { instructionText ->
                    instructionTv.setOnClickListener {
                        instructionClick?.invoke(instructionText)
                    }
                } ?: instructionTv.setOnClickListener(null)
            }
        }
    }

fun photoItemAdapterDelegate(
    photoClick: (path: String) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<PictureItem, AdapterItem, ViewPhotoItemBinding>(
        { inflater, parent -> ViewPhotoItemBinding.inflate(inflater, parent, false) }
    ) {
        // This is set once per view holder. `item` is read at click time, so the click always
        // reports the currently bound path.
        binding.root.setOnClickListener { photoClick(item.path) }
        // Dimensions are resolved once per view holder rather than on every bind.
        val imageWidth = context.getDimension(MR.dimen.photo_width)
        val imageLandscapeWidth = context.getDimension(MR.dimen.photo_landscape_width)
        bind {
            binding.photoIv.loadImage(item.path) {
                // Landscape images get the wider slot once loaded
                listener(onSuccess = { request, result ->
                    (request.target as? ImageViewTarget)?.view?.updateLayoutParams {
                        // Only a strictly wider image counts as landscape. For example, 1200×800
                        // gets the landscape width, while a square 800×800 keeps the normal width.
                        width = if (result.image.width > result.image.height) {
                            imageLandscapeWidth
                        } else {
                            imageWidth
                        }
                    }
                })
            }
        }
    }

fun photoDeleteItemAdapterDelegate(
    photoClick: (path: String) -> Unit,
    photoDeleteClick: (path: String) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<PictureItem, AdapterItem, ViewPhotoDeleteItemBinding>(
        { inflater, parent -> ViewPhotoDeleteItemBinding.inflate(inflater, parent, false) }
    ) {
        // Both listeners read `item` when clicked, so they follow whatever is bound when the row
        // is recycled.
        binding.photoItem.root.setOnClickListener { photoClick(item.path) }
        binding.deleteIb.setOnClickListener { photoDeleteClick(item.path) }
        val imageWidth = context.getDimension(MR.dimen.photo_width)
        val imageLandscapeWidth = context.getDimension(MR.dimen.photo_landscape_width)
        bind {
            // The delete button shows only while editing, although its listener is always
            // attached.
            binding.deleteIb.isVisible = item.isEdit
            binding.photoItem.photoIv.loadImage(item.path) {
                // Landscape images get the wider slot once loaded
                listener(onSuccess = { request, result ->
                    (request.target as? ImageViewTarget)?.view?.updateLayoutParams {
                        width = if (result.image.width > result.image.height) {
                            imageLandscapeWidth
                        } else {
                            imageWidth
                        }
                    }
                })
            }
        }
    }

fun radioEmployeeWithDepartmentsAdapterDelegate(
    itemUnchecked: ((Int?) -> Unit)? = null,
    itemChecked: (Int?) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<RadioEmployeeWithDepartmentsItem, AdapterItem, ViewRadioEmployeeWithDepartmentsItemBinding>(
        { inflater, parent -> ViewRadioEmployeeWithDepartmentsItemBinding.inflate(inflater, parent, false) }
    ) {
        // Each row holder owns one nested adapter, which is reused across binds.
        val departmentListAdapter = ListDelegationAdapter(
            departmentItemAdapterDelegate()
        )
        with(binding) {
            radioBtn.isClickable = false
            with(include.departmentsRv) {
                setHasFixedSize(true)
                layoutManager = FlexboxLayoutManager(context).apply {
                    justifyContent = JustifyContent.FLEX_START
                    flexDirection = FlexDirection.ROW
                }
                isEnabled = false
                addItemDecoration(
                    FlexBoxItemDecoration(
                        context.resources.getDimensionPixelOffset(
                            MR.dimen.default_flex_box_item_offset
                        ),
                        context.resources.getDimensionPixelOffset(
                            MR.dimen.default_flex_box_item_offset
                        )
                    )
                )
                adapter = departmentListAdapter
            }
        }
        bind {
            binding.radioBtn.isChecked = item.isChecked
            departmentListAdapter.items = item.departments
            // The department list is replaced wholesale, so the whole nested list is refreshed.
            departmentListAdapter.notifyDataSetChanged()
            // The radio button itself is not clickable, the whole row toggles it
            binding.root.setOnClickListener {
                // Clicking a checked row calls `itemUnchecked`. When that is null, the click does
                // nothing.
                if (item.isChecked) {
                    itemUnchecked?.invoke(item.id)
                } else {
                    itemChecked(item.id)
                }
            }
        }
    }
