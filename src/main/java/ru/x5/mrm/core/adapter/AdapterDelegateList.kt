/*
 * Builds adapter delegates that turn particular AdapterItem subtypes into RecyclerView rows
 * through view binding: task status, photos with and without a delete button, checklist entries,
 * filter groups, top-product cards and selectable employees with their departments. Each factory
 * inflates its binding once per view holder and sets up listeners that read the holder's current
 * item at click time. It fills the views in bind, which runs again whenever a recycled holder
 * receives a new item. Two delegates host nested lists: the product card reuses
 * checkListItemDelegate for its checklist, and the employee row shows departments in a flexbox
 * list.
 */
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
import ru.x5.mrm.core.model.EmployeeShiftType
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import ru.x5.mrm.resources.R as MR
import android.animation.AnimatorInflater
import androidx.appcompat.widget.TooltipCompat
import coil3.request.crossfade
import ru.x5.mrm.core.adapter.model.CheckListViewItem
import ru.x5.mrm.core.adapter.model.FilterItem
import ru.x5.mrm.core.adapter.model.TopProductViewItem
import ru.x5.mrm.core.databinding.ViewCheckListItemBinding
import ru.x5.mrm.core.databinding.ViewFilterGroupItemBinding
import ru.x5.mrm.core.databinding.ViewTopProductItemBinding
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R

/**
 * When instructionClick is null the instruction link can still be shown, but tapping it does
 * nothing.
 */
fun taskStatusItemAdapterDelegate(
    instructionClick: ((String) -> Unit)? = null
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<TaskStatusItem, AdapterItem, ViewTaskStatusItemBinding>(
        { inflater, parent -> ViewTaskStatusItemBinding.inflate(inflater, parent, false) }
    ) {
        // Every optional text sets both its value and its visibility, so a null field hides its
        // view instead of leaving text from a previously bound item.
        bind {
            with(binding) {
                statusTv.text = item.status
                taskNumberTv.text = item.taskNumber
                taskNumberTv.isVisible = item.taskNumber != null
                shortDescriptionTv.text = item.shortDescription
                shortDescriptionTv.isVisible = item.shortDescription != null
                statusDescriptionTv.text = item.statusDescription
                statusDescriptionTv.isVisible = item.statusDescription != null
                instructionTv.isVisible = !item.instruction.isNullOrEmpty()
                // The listener captures the instruction text at bind time; for a null instruction
                // it is removed so a recycled row cannot report an earlier item's text.
                item.instruction?.also { instructionText ->
                    instructionTv.setOnClickListener {
                        instructionClick?.invoke(instructionText)
                    }
                } ?: instructionTv.setOnClickListener(null)
            }
        }
    }

/**
 * photoClick receives the bound picture's path.
 */
fun photoItemAdapterDelegate(
    photoClick: (path: String) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<PictureItem, AdapterItem, ViewPhotoItemBinding>(
        { inflater, parent -> ViewPhotoItemBinding.inflate(inflater, parent, false) }
    ) {
        // Set once per holder outside bind; item is read when the click happens, so it always
        // reports the picture bound at that moment.
        binding.root.setOnClickListener { photoClick(item.path) }
        // Both widths are resolved once per holder rather than on every bind.
        val imageWidth = context.getDimension(MR.dimen.photo_width)
        val imageLandscapeWidth = context.getDimension(MR.dimen.photo_landscape_width)
        bind {
            // The width is adjusted only after a successful load and only when the request target
            // is an ImageViewTarget.
            binding.photoIv.loadImage(item.path) {
                // Landscape images get the wider slot once loaded
                listener(onSuccess = { request, result ->
                    (request.target as? ImageViewTarget)?.view?.updateLayoutParams {
                        // Only an image strictly wider than tall counts as landscape: 1200x800
                        // gets imageLandscapeWidth, while 800x800 or 800x1200 gets imageWidth.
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

/**
 * Same photo row wrapped with a delete button; each callback receives the bound picture's path.
 */
fun photoDeleteItemAdapterDelegate(
    photoClick: (path: String) -> Unit,
    photoDeleteClick: (path: String) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<PictureItem, AdapterItem, ViewPhotoDeleteItemBinding>(
        { inflater, parent -> ViewPhotoDeleteItemBinding.inflate(inflater, parent, false) }
    ) {
        // Both listeners are attached once per holder and read the current item at click time.
        binding.photoItem.root.setOnClickListener { photoClick(item.path) }
        binding.deleteIb.setOnClickListener { photoDeleteClick(item.path) }
        val imageWidth = context.getDimension(MR.dimen.photo_width)
        val imageLandscapeWidth = context.getDimension(MR.dimen.photo_landscape_width)
        bind {
            // The delete button appears only for items in edit mode; its listener stays attached
            // but cannot be tapped while hidden.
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

/**
 * checkListItemButtonClick receives the buttonId of the tapped button, from either the icon or the
 * full-width variant.
 */
fun checkListItemDelegate(
    checkListItemButtonClick: (Int) -> Unit,
): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<CheckListViewItem, AdapterItem, ViewCheckListItemBinding>(
        { layoutInflater, parent ->
            ViewCheckListItemBinding.inflate(layoutInflater, parent, false)
        }
    ) {
        bind {
            // Every view is first reset to a blank state and then filled from the item, so colors,
            // drawables, text and visibility from a recycled item never carry over; moving the
            // reset after the item code would wipe the new values.
            binding.titleTv.text = null
            binding.titleTv.setTextColor(getColor(R.color.textPrimary))
            binding.titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )

            binding.buttonIv.setImageDrawable(null)
            binding.buttonIv.isVisible = false

            binding.fullButtonTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            binding.fullButtonTv.text = null
            binding.fullButtonTv.isVisible = false

            binding.titleTv.text = item.title
            // item.color is a color resource id; it tints both the title text and its icon.
            item.color?.let {
                binding.titleTv.setTextColor(getColor(it))
            }
            item.icon?.let { iconRsId ->
                context.getDrawable(iconRsId)?.mutate().also { icon ->
                    item.color?.let { color ->
                        icon?.setTint(getColor(color))
                    }
                    binding.titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        icon,
                        null,
                        null,
                        null
                    )
                }
            }
            // A null title hides the whole text view, including any icon set on it.
            binding.titleTv.isVisible = item.title != null

            // isFullButtonOutput chooses between the compact icon button and the full text button,
            // and only the chosen one is made visible; with no button both stay hidden after the
            // reset.
            item.button?.let { button ->
                if (!item.isFullButtonOutput) {
                    button.icon?.let {
                        binding.buttonIv.setImageDrawable(context.getDrawable(it))
                    }
                    // The icon-only button has no visible label, so the title is supplied as its
                    // tooltip.
                    TooltipCompat.setTooltipText(binding.buttonIv, button.title)
                    binding.buttonIv.setOnClickListener {
                        checkListItemButtonClick.invoke(button.buttonId)
                    }
                    binding.buttonIv.isVisible = true

                } else {
                    button.icon?.let {
                        binding.fullButtonTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            context.getDrawable(it),
                            null,
                            null,
                            null
                        )
                    }
                    // A null title leaves the full button with the empty text set during the
                    // reset.
                    button.title?.let {
                        binding.fullButtonTv.text = it
                    }
                    binding.fullButtonTv.setOnClickListener {
                        checkListItemButtonClick.invoke(button.buttonId)
                    }
                    binding.fullButtonTv.isVisible = true
                }
            }
        }
    }
}

/**
 * Delegate for the filter row (a product list's filter buttons and its summary button); a button's
 * click is reported with its buttonId and checked state.
 */
fun filterItemDelegate(
    filterButtonClick: (Int, Boolean) -> Unit,
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<FilterItem, AdapterItem, ViewFilterGroupItemBinding>(FilterItemBindingInflater) {
        // Inflation comes from FilterItemBindingInflater, and the rest of the setup is passed to
        // filterItemDelegateLambda together with this delegate's scope and the click callback.
        filterItemDelegateLambda(filterButtonClick, this)
    }

/**
 * checkListItemButtonClick receives the product id and the button id; clickPhoto receives the
 * product id.
 */
fun topProductItemDelegate(
    checkListItemButtonClick: (String, Int) -> Unit,
    clickPhoto: (String) -> Unit,
): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<TopProductViewItem, AdapterItem, ViewTopProductItemBinding>(
        { layoutInflater, parent ->
            ViewTopProductItemBinding.inflate(layoutInflater, parent, false)
        }
    ) {
        // Adapts the nested checklist's Int callback by adding the id of the product bound at
        // click time; clicks on a product with a null id are dropped.
        val internalCheckListItemButtonClick: (Int) -> Unit = { buttonId ->
            item.id?.let { id ->
                checkListItemButtonClick.invoke(id, buttonId)
            } }

        // One nested adapter per holder, created once and reused across binds; only its items
        // change in bind.
        val checkListAdapter = ListDelegationAdapter(
            checkListItemDelegate(internalCheckListItemButtonClick),
        )
        binding.checkListRv.adapter = checkListAdapter
        binding.photo.clickView.setOnClickListener {
            // The photo click is reported only when the product has an id.
            item.id?.let(clickPhoto)
        }

        bind {
            binding.nameTv.text = item.name.getOrDummy()
            binding.categoryTv.text = item.categoryName.getOrDummy()
            // The PLU is inserted as an argument into a formatted string resource.
            binding.pluTv.text = context.getString(R.string.plu, item.plu.getOrDummy())
            binding.stockValueTv.text = item.stock.getOrDummy()
            binding.priceValueTv.text = item.price.getOrDummy()
            binding.promotionValueTv.text = item.promotion
            // Promotion and child-card price each show or hide their label and value together,
            // based on whether the value is null.
            binding.promotionValueTv.isVisible = item.promotion != null
            binding.promotionTv.isVisible = item.promotion != null
            binding.promotionLabelIm.isVisible = item.promotion != null
            binding.childCardPriceTv.isVisible = item.childCardPrice != null
            binding.childCardPriceValueTv.isVisible = item.childCardPrice != null

            binding.childCardPriceValueTv.text = item.childCardPrice
            // The child-card price is dimmed when a promotion is present: a promotion of "10%"
            // makes it textSecondary, and without one it uses textPrimary.
            binding.childCardPriceValueTv.setTextColor(
                binding.childCardPriceValueTv.context.getColor(
                    if (item.promotion != null) {
                        R.color.textSecondary
                    } else {
                        R.color.textPrimary
                    }
                )
            )

            // priceColor, a color resource id, overrides both the price label and the value; when
            // it is null the label uses textSecondary and the value uses textPrimary.
            binding.priceTv.setTextColor(
                context.getColor(
                    item.priceColor
                        ?: R.color.textSecondary
                )
            )
            binding.priceValueTv.setTextColor(
                context.getColor(
                    item.priceColor
                        ?: R.color.textPrimary
                )
            )

            item.checkListItems?.let {
                // The list is replaced and the nested list is redrawn in full, since no diffing is
                // done here.
                checkListAdapter.setItems(it)
                checkListAdapter.notifyDataSetChanged()
            }

            binding.photo.photoIv.loadImage(item.photoUrl) {
                // The crossfade duration comes from an integer resource.
                crossfade(context.resources.getInteger(R.integer.crossfade_duration))
            }

            if (item.isHighlight) {
                AnimatorInflater.loadAnimator(
                    context,
                    R.animator.highlight
                ).apply {
                    setTarget(binding.highlightBg)
                    start()
                }
                // The flag is cleared on the item itself, so the highlight plays once; binding the
                // same item again, for example after scrolling back to it, does not replay the
                // animation.
                item.isHighlight = false
            }
        }
    }
}

/**
 * itemChecked and itemUnchecked receive the employee's id, which may be null; without
 * itemUnchecked, tapping an already checked row does nothing.
 */
fun radioEmployeeWithDepartmentsAdapterDelegate(
    itemUnchecked: ((Int?) -> Unit)? = null,
    itemChecked: (Int?) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<RadioEmployeeWithDepartmentsItem, AdapterItem, ViewRadioEmployeeWithDepartmentsItemBinding>(
        { inflater, parent -> ViewRadioEmployeeWithDepartmentsItemBinding.inflate(inflater, parent, false) }
    ) {
        // The departments adapter and its RecyclerView are configured once per holder; bind only
        // swaps the items.
        val departmentListAdapter = ListDelegationAdapter(
            departmentItemAdapterDelegate()
        )
        with(binding) {
            // The button only shows state: item.isCheck sets it on every bind, and a tap changes
            // it only after the caller updates the item and the row is rebound.
            radioBtn.isClickable = false
            with(include.departmentsRv) {
                setHasFixedSize(true)
                // The flexbox manager lays the departments out left to right and wraps them into
                // further rows as needed.
                layoutManager = FlexboxLayoutManager(context).apply {
                    justifyContent = JustifyContent.FLEX_START
                    flexDirection = FlexDirection.ROW
                }
                isEnabled = false
                // The same offset dimension is passed for both decoration arguments.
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
            binding.radioBtn.isChecked = item.isCheck
            // The employee's name, position, photo and today's shift, as the row's other copy
            // (AdapterDelegateListKt.kt) binds them; shifts show only where they are enabled.
            val employee = item.employeeWithDepartments.employee
            binding.include.fullNameTv.text = employee.fullName
            binding.include.positionTv.text = employee.position
            binding.include.photoIv.loadImage(employee.photoUrl) {
                transformations(CircleCropTransformation())
                placeholder(MR.drawable.ic_profile_placeholder)
                error(MR.drawable.ic_profile_placeholder)
                fallback(MR.drawable.ic_profile_placeholder)
            }
            binding.include.todayShiftTv.isVisible = employee.areShiftsEnabled
            binding.include.clockIconIV.isVisible = employee.areShiftsEnabled
            // Any shift type other than UNKNOWN shows the begin and end times; UNKNOWN shows the
            // day-off text; either line is visible only when shifts are enabled.
            binding.include.todayShiftTv.text = if (employee.shiftType != EmployeeShiftType.UNKNOWN)
                context.getString(MR.string.today_shift, employee.todayShiftBegin, employee.todayShiftEnd)
            else context.getString(MR.string.day_off)
            // shiftColor is passed straight to setColorFilter as a color value.
            binding.include.clockIconIV.setColorFilter(employee.shiftColor)
            departmentListAdapter.items = item.employeeWithDepartments.departments
            // The whole department list is redrawn on each bind.
            departmentListAdapter.notifyDataSetChanged()
            // The radio button itself is not clickable, the whole row toggles it
            binding.root.setOnClickListener {
                // The choice depends on item.isCheck at click time: tapping a checked row calls
                // itemUnchecked, and tapping an unchecked row calls itemChecked.
                if (item.isCheck) {
                    itemUnchecked?.invoke(item.employeeWithDepartments.employee.id)
                } else {
                    itemChecked(item.employeeWithDepartments.employee.id)
                }
            }
        }
    }
