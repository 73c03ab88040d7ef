/*
 * Builds RecyclerView adapter delegates with the AdapterDelegates view-binding DSL. Each delegate
 * handles one AdapterItem subtype and copies its fields into an inflated layout. Code in a
 * delegate block outside bind runs once per view holder and sets up listeners, nested adapters and
 * animators. bind runs each time that holder shows an item, so listeners set outside bind read
 * whichever item is bound when the click happens. Optional item fields are mostly applied only
 * when non-null, which leaves the view's current state untouched otherwise. Several rows host
 * nested lists: department chips for employees, a horizontal image list for attachments and a
 * DiffAdapter of photos.
 */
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
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import ru.x5.mrm.core.adapter.model.CheckableDepartmentItem
import ru.x5.mrm.core.adapter.model.DepartmentItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.RadioDepartmentItem
import ru.x5.mrm.core.adapter.model.TaskStatusItem
import ru.x5.mrm.core.databinding.ViewCheckableDepartmentItemBinding
import ru.x5.mrm.core.databinding.ViewDepartmentNameItemBinding
import ru.x5.mrm.core.databinding.ViewEmptyDataItemBinding
import ru.x5.mrm.core.databinding.ViewRadioDepartmentItemBinding
import ru.x5.mrm.core.databinding.ViewTaskStatusItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.resources.R
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.x5.mrm.core.adapter.model.CategoryItem
import ru.x5.mrm.core.adapter.model.RadioEmployeeWithDepartmentsItem
import ru.x5.mrm.core.adapter.model.TextAdapterItem
import ru.x5.mrm.core.adapter.model.TitleGroupWithCounterItem
import ru.x5.mrm.core.databinding.ViewCheckableCategoryItemBinding
import ru.x5.mrm.core.databinding.ViewRadioEmployeeWithDepartmentsItemBinding
import ru.x5.mrm.core.databinding.ViewTaskProductActionTitleBinding
import ru.x5.mrm.core.databinding.ViewTaskTextListItemBinding
import ru.x5.mrm.core.ktx.gone
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.visible
import ru.x5.mrm.core.model.EmployeeShiftType
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.x5.mrm.core.adapter.decoration.FlexBoxItemDecoration
import ru.x5.mrm.core.adapter.model.CheckableEmployeeWithDepartmentsItem
import ru.x5.mrm.core.adapter.model.TopProductViewItem
import ru.x5.mrm.core.databinding.ViewStuffCheckEmployeeWithDepartmentsItemBinding
import ru.x5.mrm.core.databinding.ViewTextItemBinding
import ru.x5.mrm.core.databinding.ViewTopProductItemBinding
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import androidx.core.animation.addListener
import ru.x5.mrm.core.adapter.model.AttachmentItem
import ru.x5.mrm.core.adapter.model.DayScheduleIntervalViewItem
import ru.x5.mrm.core.adapter.model.FilterItem
import ru.x5.mrm.core.databinding.ViewAttachmentDeleteItemBinding
import ru.x5.mrm.core.databinding.ViewDayScheduleIntervalItemBinding
import ru.x5.mrm.core.databinding.ViewFilterGroupItemBinding
import ru.x5.mrm.core.ktx.drawable
import android.view.Gravity
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import ru.x5.mrm.core.adapter.decoration.HorizontalDecoration
import ru.x5.mrm.core.adapter.model.IconTextViewItem
import ru.x5.mrm.core.adapter.model.RadioItem
import ru.x5.mrm.core.adapter.model.SpaceItem
import ru.x5.mrm.core.adapter.model.TaskAttachmentItem
import ru.x5.mrm.core.databinding.ViewAttachmentItemBinding
import ru.x5.mrm.core.databinding.ViewIconTextItemBinding
import ru.x5.mrm.core.databinding.ViewRadioItemBinding
import ru.x5.mrm.core.databinding.ViewSpaceItemBinding
import ru.x5.mrm.core.ktx.addRipple
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.model.AddPhotoButtonItem
import ru.x5.mrm.core.adapter.model.AddPhotoItem
import ru.x5.mrm.core.adapter.model.CheckBoxItem
import ru.x5.mrm.core.adapter.model.HeaderItem
import ru.x5.mrm.core.databinding.ViewAddPhotoButtonItemBinding
import ru.x5.mrm.core.databinding.ViewAddPhotoItemBinding
import ru.x5.mrm.core.databinding.ViewCheckBoxItemBinding
import ru.x5.mrm.core.databinding.ViewHeaderItemBinding

// Separator row whose margins come from the item.
fun separatorAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<SeparatorItem, AdapterItem, ViewSeparatorItemBinding>(
        viewBinding = { inflater, root -> ViewSeparatorItemBinding.inflate(inflater, root, false) }
    ) {
        // All four margins are overwritten from the item on every bind, so a recycled separator
        // keeps nothing from the row it showed before.
        bind {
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
        // Sets only the text and icon and registers no listeners, so this header row does nothing
        // when clicked.
        bind {
            binding.personalDataTv.text = item.title
            binding.personalDataIv.setImageDrawable(item.icon)
        }
    }

/**
 * valueClicked is optional; when it is null the value text still gets a listener, but tapping it
 * does nothing.
 */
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
                // The listener is replaced on each bind and passes the bound item's type, so the
                // caller can tell which info row's value was tapped.
                setOnClickListener { valueClicked?.invoke(item.type) }
            }
            // isVisible toggles between VISIBLE and GONE, so when there is no warning its icon
            // takes no space in the row.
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
            // Each card forwards its click to the lambda stored in the item itself, so the
            // delegate needs no callback parameter and the behaviour changes with the bound item.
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
        // Registered once per holder outside bind; item is read at click time, so the URL parsed
        // is that of the row currently shown, not the one bound when the holder was created.
        binding.root.setOnClickListener {
            val uri = Uri.parse(item.url)
            click.invoke(uri)
        }
        bind {
            binding.titleTv.text = item.title
            binding.linkTv.text = item.url
        }
    }

/**
 * The on predicate matches only TitleItem entries, which is also what the type parameter selects.
 */
fun titleAdapterDelegate(
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<TitleItem, AdapterItem, ViewTitleItemBinding>(
    viewBinding = { inflater, parent -> ViewTitleItemBinding.inflate(inflater, parent, false) },
    on = { item, _, _ -> item is TitleItem }
) {
    bind {
        // When margins is null neither the reset nor the new margins are applied, and the layout
        // params stay as they are.
        item.margins?.let {
            // сброс при переиспользовании
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(Margins(0, 0, 0, 0))
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
        }

        // With a style from the item, only that text appearance is applied. Without one,
        // BaseTextHeading2 is used and isAllCaps is explicitly set to false; the style branch
        // never touches isAllCaps.
        item.style?.let { binding.titleTv.setTextAppearance(it) } ?: run {
            binding.titleTv.setTextAppearance(R.style.BaseTextHeading2)
            binding.titleTv.isAllCaps = false
        }

        binding.titleTv.text = item.title
    }
}

fun emptyDataAdapterDelegate(
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<EmptyDataMessageItem, AdapterItem, ViewEmptyDataItemBinding>(
    { inflater, parent -> ViewEmptyDataItemBinding.inflate(inflater, parent, false) },
    on = { item, _, _ -> item is EmptyDataMessageItem }
) {
    bind {
        // Margins are applied only when the item supplies them; no reset to zero happens first
        // here.
        item.margins?.let {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
        }
        binding.messageTv.text = item.message
    }
}

fun departmentItemAdapterDelegate(
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<DepartmentItem, AdapterItem, ViewDepartmentNameItemBinding>(
    { layoutInflater, root -> ViewDepartmentNameItemBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is DepartmentItem },
    block = {
        bind {
            binding.iconIv.setImageDrawable(item.icon)
            binding.nameTv.text = item.name
            // nameTextColor is a color resource resolved through getColor; when it is null the
            // text keeps whatever color the view already had.
            item.nameTextColor?.let { binding.nameTv.setTextColor(getColor(it)) }

            item.margins?.let {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }
        }
    }
)

fun checkableDepartmentItemAdapterDelegate(
    click: (itemId: Int, isChecked: Boolean) -> Unit
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<CheckableDepartmentItem, AdapterItem, ViewCheckableDepartmentItemBinding>(
    { layoutInflater, root -> ViewCheckableDepartmentItemBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is CheckableDepartmentItem },
    block = {
        bind {
            binding.root.isEnabled = item.isEnabled
            binding.checkbox.isEnabled = item.isEnabled
            // The click passes the isChecked value captured at bind time, not a toggled one, so
            // the caller decides the new state; for example, a checked row reports (id, true).
            binding.root.setOnClickListener { click(item.id, item.isChecked) }
            binding.iconIv.setImageDrawable(item.icon)
            binding.nameTv.text = item.name
            binding.checkbox.isChecked = item.isChecked

            item.margins?.let {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }
        }
    }
)

/**
 * A tap anywhere on the row reports only the item id; the radio button's checked state comes
 * solely from item.isChecked on the next bind.
 */
fun radioDepartmentItemAdapterDelegate(
    click: (itemId: Int) -> Unit
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<RadioDepartmentItem, AdapterItem, ViewRadioDepartmentItemBinding>(
    { layoutInflater, root -> ViewRadioDepartmentItemBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is RadioDepartmentItem },
    block = {
        bind {
            binding.root.setOnClickListener { click(item.id) }
            binding.iconIv.setImageDrawable(item.icon)
            binding.nameTv.text = item.name
            binding.radioBtn.isChecked = item.isChecked

            item.margins?.let {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }
        }
    }
)

/**
 * departmentListAdapter is supplied by the caller, and the same instance is shared by every holder
 * this delegate creates. itemUnchecked is optional.
 */
fun radioEmployeeWithDepartmentsAdapterDelegate(
    departmentListAdapter: ListDelegationAdapter<List<AdapterItem>>,
    itemChecked: (Int) -> Unit,
    itemUnchecked: ((Int) -> Unit)? = null
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<
            RadioEmployeeWithDepartmentsItem,
            AdapterItem,
            ViewRadioEmployeeWithDepartmentsItemBinding>(
        { layoutInflater, parent -> ViewRadioEmployeeWithDepartmentsItemBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            // Shift text and clock icon are shown only when shifts are enabled for the employee;
            // otherwise both are gone and take no space.
            if (item.employeeWithDepartments.employee.areShiftsEnabled) {
                binding.include.todayShiftTv.visible()
                binding.include.clockIconIV.visible()
            } else {
                binding.include.todayShiftTv.gone()
                binding.include.clockIconIV.gone()
            }
            val employee = item.employeeWithDepartments.employee
            val departments = item.employeeWithDepartments.departments

            // The branch reads the radio button's displayed state at click time. If unchecked,
            // itemChecked fires; if checked, itemUnchecked fires when given, and otherwise the
            // click does nothing.
            binding.root.setOnClickListener {
                if (!binding.radioBtn.isChecked) itemChecked(employee.id)
                else itemUnchecked?.invoke(employee.id)
            }
            binding.radioBtn.isChecked = item.isCheck
            binding.include.fullNameTv.text = employee.fullName
            // With no departments the department list is hidden and the shared adapter keeps the
            // items it had before.
            binding.include.departmentsRv.isVisible = departments.isNotEmpty()
            // Each bind with departments replaces the shared adapter's whole item list and
            // refreshes it fully with notifyDataSetChanged.
            if (departments.isNotEmpty()) {
                departmentListAdapter.items = departments
                departmentListAdapter.notifyDataSetChanged()
            }
            binding.include.positionTv.text = employee.position
            // Configures the Coil request to crop the photo into a circle and use the same profile
            // placeholder while loading, on error and when there is no URL.
            binding.include.photoIv.loadImage(employee.photoUrl) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_profile_placeholder)
                error(R.drawable.ic_profile_placeholder)
                fallback(R.drawable.ic_profile_placeholder)
            }

            // Any shift type except UNKNOWN gets the today_shift string formatted with the shift
            // begin and end; UNKNOWN gets the day_off string.
            binding.include.todayShiftTv.apply {
                text = if (item.employeeWithDepartments.employee.shiftType != EmployeeShiftType.UNKNOWN)
                    context.getString(
                        R.string.today_shift,
                        employee.todayShiftBegin,
                        employee.todayShiftEnd
                    )
                else context.getString(R.string.day_off)
                // Requests a new layout after the text changes so the row is measured again for
                // the new text.
                requestLayout()
            }

            // Tints the clock icon with the employee's shiftColor via a color filter.
            binding.include.clockIconIV.setColorFilter(item.employeeWithDepartments.employee.shiftColor)
        }
    }

fun titleGroupWithCounterAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<
            TitleGroupWithCounterItem,
            AdapterItem,
            ViewTaskProductActionTitleBinding>(
        { layoutInflater, parent -> ViewTaskProductActionTitleBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            binding.titleTv.text = item.title
            // A null counter hides the count view and leaves its previous text in place; a
            // non-null counter shows it and sets the text.
            binding.productCountTv.isVisible = item.counter != null
            item.counter?.let {
                binding.productCountTv.text = it
            }
            // backgroundColor is used as a color value directly; without it the row falls back to
            // the greyF5 resource color.
            binding.root.setBackgroundColor(item.backgroundColor ?: getColor(R.color.greyF5))
        }
    }

fun checkableCategoryItemDelegate(click: (Int, Boolean) -> Unit): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<CategoryItem, AdapterItem, ViewCheckableCategoryItemBinding>(
        { layoutInflater, parent -> ViewCheckableCategoryItemBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            binding.root.isEnabled = item.isEnabled
            binding.checkbox.isEnabled = item.isEnabled
            // The listener sends the inverse of the checkbox's displayed state, which is the
            // requested new state; a box shown unchecked reports (id, true).
            itemView.setOnClickListener {
                click(item.id, !binding.checkbox.isChecked)
            }

            // A category without a checked state keeps its place but hides the checkbox
            binding.checkbox.isInvisible = item.isChecked == null
            // A null isChecked shows as unchecked, so a tap on such a row reports true.
            binding.checkbox.isChecked = item.isChecked ?: false
            binding.titleTv.text = item.name
        }
    }

/**
 * Binds a plain text row whose text color and background are optional per item.
 */
fun textAdapterDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<TextAdapterItem, AdapterItem, ViewTaskTextListItemBinding> (
        { layoutInflater, parent -> ViewTaskTextListItemBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            binding.textTv.apply {
                // A null color leaves the current text color unchanged.
                item.textColor?.let { setTextColor(context.getColor(it)) }

                // backgroundColor goes to setBackgroundResource, so it is a resource id; when null
                // the text view keeps its current background.
                item.backgroundColor?.let { setBackgroundResource(it) }
                text = item.message
            }

        }
    }







private fun textAdapterDelegateLambda0(
    adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<TextAdapterItem, ViewTextItemBinding>
) {
    with(adapterDelegateViewBinding) {
        bind {
            item.margins?.let { margins ->
                val layoutParams =
                    binding.messageTv.layoutParams as ViewGroup.MarginLayoutParams
                (layoutParams).applyMargins(margins)
            }

            binding.messageTv.text = item.message
            binding.messageTv.setLineSpacing(item.lineSpacing ?: 1f, 1f)
            item.styleRes?.let { style -> binding.messageTv.setTextAppearance(style) }
            item.textColor?.let { color -> binding.messageTv.setTextColor(context.getColor(color)) }
            item.gravity?.let { gravity -> binding.messageTv.gravity = gravity }
            item.backgroundColor?.let { backgroundColor ->
                binding.container.setBackgroundColor(getColor(backgroundColor))
            }
        }
    }
}

/**
 * itemChecked receives the new checked state first and the employee id second. All holder setup
 * and binding happen in the private helper below.
 */
fun checkableEmployeeWithDepartmentsAdapterDelegate(
    itemChecked: (Boolean, Int) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<CheckableEmployeeWithDepartmentsItem, AdapterItem, ViewStuffCheckEmployeeWithDepartmentsItemBinding>(
        { layoutInflater, parent ->
            ViewStuffCheckEmployeeWithDepartmentsItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        // Hands the callback and this holder scope to the helper, so the nested department list is
        // configured once for each holder.
        checkableEmployeeWithDepartmentsAdapterDelegateLambda0(
            itemChecked,
            this
        )
    }

/**
 * Runs once for each view holder. It gives the holder its own department list with a flexbox
 * layout, then registers the bind block that fills the row.
 */
private fun checkableEmployeeWithDepartmentsAdapterDelegateLambda0(
    itemChecked: (Boolean, Int) -> Unit,
    adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<CheckableEmployeeWithDepartmentsItem, ViewStuffCheckEmployeeWithDepartmentsItemBinding>
) {
    // Each holder gets a separate department adapter, so binding one employee never changes the
    // department list shown in another row.
    val departmentListAdapter = ListDelegationAdapter(departmentItemAdapterDelegate())

    // The department chips flow in rows from the start edge with a flexbox layout, and the list
    // keeps a fixed size.
    with(adapterDelegateViewBinding.binding.include.departmentsRv) {
        setHasFixedSize(true)
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.flexDirection = FlexDirection.ROW
        adapterDelegateViewBinding.binding.include.departmentsRv.layoutManager = layoutManager
        // The nested list is disabled.
        isEnabled = false
        // The same default_flex_box_item_offset dimension is passed as both decoration arguments.
        addItemDecoration(
            FlexBoxItemDecoration(
                context.resources.getDimensionPixelOffset(R.dimen.default_flex_box_item_offset),
                context.resources.getDimensionPixelOffset(R.dimen.default_flex_box_item_offset),
            )
        )
        // The adapter is attached here once; later binds only swap its items.
        adapter = departmentListAdapter
    }

    with(adapterDelegateViewBinding) {
        bind {
            // Resolves to the same bound item as the DSL's item property; the local name keeps the
            // rest of the block short.
            val item = adapterDelegateViewBinding.item
            if (item.areShiftsEnabled) {
                binding.include.todayShiftTv.visible()
                binding.include.clockIconIV.visible()
            } else {
                binding.include.todayShiftTv.gone()
                binding.include.clockIconIV.gone()
            }
            val departments = item.departments
            with(binding.checkbox) {
                // The old listener is removed before isChecked is set. Otherwise the programmatic
                // change could fire itemChecked for a row the user never touched.
                setOnCheckedChangeListener(null)
                isChecked = item.isCheck
                // The new listener reads the holder's item when the check changes, so it reports
                // the id of the employee now bound, with the new state first.
                setOnCheckedChangeListener { _, isChecked ->
                    itemChecked.invoke(
                        isChecked,
                        adapterDelegateViewBinding.item.id
                    )
                }
            }
            binding.root.isEnabled = item.isEnabled
            binding.checkbox.isEnabled = item.isEnabled
            binding.include.fullNameTv.text = item.fullName
            with(binding.include.todayShiftTv) {
                text = if (item.shiftType != EmployeeShiftType.UNKNOWN) {
                    context.getString(
                        R.string.today_shift,
                        item.todayShiftBegin,
                        item.todayShiftEnd
                    )
                } else {
                    context.getString(R.string.day_off)
                }
                requestLayout()
            }

            // The list shows when there are departments, unless the row is checked and
            // isDepartmentVisibleForChecked is false. For example, isCheck=true with that flag
            // false hides it; isCheck=false shows it.
            val isDepartmentListVisible = departments.isNotEmpty() &&
                    !(item.isCheck && !item.isDepartmentVisibleForChecked)
            binding.include.departmentsRv.isVisible = isDepartmentListVisible
            // When the list is hidden its adapter keeps its previous items; they are replaced and
            // fully refreshed only when the list is visible.
            if (isDepartmentListVisible) {
                departmentListAdapter.items = departments
                departmentListAdapter.notifyDataSetChanged()
            }

            binding.include.positionTv.text = item.position

            // Same circular Coil request as the radio employee row, with the profile placeholder
            // used for the loading, error and fallback states.
            binding.include.photoIv.loadImage(item.photoUrl) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_profile_placeholder)
                error(R.drawable.ic_profile_placeholder)
                fallback(R.drawable.ic_profile_placeholder)
            }
            binding.include.clockIconIV.setColorFilter(item.shiftColor)
        }
    }
}

/**
 * filterItemDelegateLambda блок делегата элемента фильтра:
 * при привязке настраивает группу кнопок фильтра по данным элемента
 * */
internal fun filterItemDelegateLambda(
    filterButtonClick: (buttonId: Int, isChecked: Boolean) -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<FilterItem, ViewFilterGroupItemBinding>
) {
    // Runs setup on the filter view on every bind with the item's buttons, summary button, a
    // literal false and the click callback.
    holder.bind {
        holder.binding.filter.setup(holder.item.buttons, holder.item.summaryButton,false, filterButtonClick)
    }
}

fun attachmentDeleteItemAdapterDelegate(
    attachmentClick: (url: String) -> Unit,
    attachmentDeleteClick: (id: String) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<AttachmentItem, AdapterItem, ViewAttachmentDeleteItemBinding>(
        { layoutInflater, root -> ViewAttachmentDeleteItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // Both listeners are set once per holder and read item at click time. The container click
        // and the delete click each pass the bound item's path.
        binding.attachmentContainer.setOnClickListener {
            attachmentClick(item.path)
        }

        binding.deleteIv.setOnClickListener {
            attachmentDeleteClick(item.path)
        }
        //Лямбда функция bind содержит в себе привязку view к данным.
        bind {
            binding.filenameTv.text = item.name
            val iconRes = item.icon
            // item.icon is a drawable resource id resolved through the drawable helper with the
            // holder's context.
            binding.iconIv.setImageDrawable(drawable(context,iconRes))
        }
    }

/**
 * expandOrCollapseItem receives the holder's adapter position and the requested expanded state.
 * The row changes only when the caller binds an updated item.
 */
fun dayScheduleIntervalItemDelegate(
    expandOrCollapseItem: (position: Int, newExpanded: Boolean) -> Unit,
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<DayScheduleIntervalViewItem, AdapterItem, ViewDayScheduleIntervalItemBinding>(
        { layoutInflater, root -> ViewDayScheduleIntervalItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // The platform short animation time is used for every color animation and for the whole
        // AnimatorSet below.
        val duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        // Arrow animators are loaded from resources once per holder and aimed at this holder's
        // arrow view, then reused on each expand or collapse.
        val expandArrow =
            AnimatorInflater.loadAnimator(context, R.animator.expand_arrow).apply {
                setTarget(binding.expandButtonIv)
            }

        val collapseArrow = AnimatorInflater.loadAnimator(context, R.animator.collapse_arrow).apply {
            setTarget(binding.expandButtonIv)
        }

        // Title color animators are built once per holder; textPrimaryToWhite runs on expand and
        // whiteToTextPrimary on collapse.
        val textPrimaryToWhite =
            ObjectAnimator.ofArgb(
                binding.titleTv,
                "textColor",
                context.getColor(R.color.textPrimary),
                context.getColor(R.color.white)
            ).apply {
                this.duration = duration
            }

        val whiteToTextPrimary =
            ObjectAnimator.ofArgb(
                binding.titleTv,
                "textColor",
                context.getColor(R.color.white),
                context.getColor(R.color.textPrimary)
            ).apply {
                this.duration = duration
            }

        // Each holder owns an adapter for its points list, built from textIconItemDelegate.
        val pointsAdapter = ListDelegationAdapter(textIconItemDelegate())

        binding.pointsRv.adapter = pointsAdapter

        // The click sends the inverse of the bound item's isExpanded; an expanded row reports
        // false.
        binding.titleContainer.setOnClickListener {
            expandOrCollapseItem.invoke(adapterPosition, !item.isExpanded)
        }

        bind {
            item.icon?.let {
                binding.clockIv.setImageDrawable(drawable(context,it))
            }
            val interval = "${item.intervalStart} - ${item.intervalEnd}"
            binding.intervalTv.text = interval

            binding.titleTv.text = item.title
            // Points are replaced only when the item has them; with null points the list keeps the
            // items it had before.
            item.points?.let {
                pointsAdapter.items = it
                pointsAdapter.notifyDataSetChanged()
            }

            // backgroundColor is a resource id resolved as a drawable, with greyLight as the
            // default for items without one.
            binding.bg.background = drawable(context,item.backgroundColor ?: R.color.greyLight)

            // Состояние раскрытия изменилось: переход анимируется
            if(binding.pointsContainer.isVisible != item.isExpanded) {
                // Expanding starts the points at alpha 0 so the alpha animator below fades them
                // in. Collapsing sets alpha 1, and the container is hidden at once.
                binding.pointsContainer.alpha =
                    if (item.isExpanded) 0f
                    else 1f

                // The change between view and item is detected above, and visibility is updated
                // before the animation starts.
                binding.pointsContainer.isVisible = item.isExpanded

                // The set's duration applies to all its child animators, so the arrow, colors and
                // alpha all run for the same short time.
                AnimatorSet().let { set ->
                    set.duration = duration
                    // On expand the title background animates from white to the item color; on
                    // collapse it animates back from the item color to white.
                    set.playTogether(
                        if (item.isExpanded) expandArrow
                        else collapseArrow,
                        ObjectAnimator.ofArgb(
                            binding.titleContainer,
                            "backgroundColor",
                            if (item.isExpanded) getColor(R.color.white)
                            else getColor(item.backgroundColor ?: R.color.greyLight),
                            if (item.isExpanded) getColor(item.backgroundColor ?: R.color.greyLight)
                            else getColor(R.color.white),
                        ),
                        if (item.isExpanded) textPrimaryToWhite
                        else whiteToTextPrimary,
                        ObjectAnimator.ofFloat(binding.pointsContainer, "alpha", 1f)
                    )
                    // The arrow tint is set only when the set ends. It reads item.isExpanded at
                    // that moment: white when expanded, greyLight otherwise.
                    set.addListener(
                        onEnd = {
                            binding.expandButtonIv.imageTintList =
                                ColorStateList.valueOf(
                                    getColor(
                                        if(item.isExpanded) R.color.white else R.color.greyLight
                                    )
                                )
                        }
                    )

                    set.start()
                }
            }
            // Состояние не менялось: оформление выставляется сразу, без анимации
            else {
                // The final expanded or collapsed look is set directly, matching where the
                // animated branch ends.
                binding.titleContainer.background =
                    if(item.isExpanded) drawable(context,item.backgroundColor ?: R.color.greyLight)
                    else context.getDrawable(R.color.white)

                // 270 degrees for expanded and 90 for collapsed are the arrow's resting angles.
                binding.expandButtonIv.rotation = if(item.isExpanded) 270f else 90f
                binding.expandButtonIv.imageTintList =
                    ColorStateList.valueOf(
                        getColor(
                            if(item.isExpanded) R.color.white else R.color.greyLight
                        )
                    )

                binding.titleTv.setTextColor(
                    getColor(
                        if(item.isExpanded) R.color.white else R.color.textPrimary
                    )
                )
            }
        }
    }

/**
 * Binds one point of the schedule list: an optional start icon, an optional gap before the text,
 * and the text itself.
 */
fun textIconItemDelegate() = adapterDelegateViewBinding<IconTextViewItem, AdapterItem, ViewIconTextItemBinding>({ inflater, parent ->
    ViewIconTextItemBinding.inflate(inflater, parent, false)
}
) {

    bind {
        // The icon goes in the start compound drawable slot; iconColor is applied only when an
        // icon is present.
        item.icon?.let {
            binding.iconTv.setCompoundDrawablesRelativeWithIntrinsicBounds(context.drawable(it), null, null, null)
            item.iconColor?.let {
                binding.iconTv.compoundDrawableTintList = ColorStateList.valueOf(context.getColor(it))
            }
        }
        // iconOffset becomes the text view's start margin in pixels, giving the gap between icon
        // and text.
        item.iconOffset?.let {
            (binding.textTv.layoutParams as MarginLayoutParams).apply {
                marginStart = it
            }
        }
        binding.textTv.text = item.text
        item.textColor?.let {
            binding.textTv.setTextColor(context.getColor(it))
        }
        // The margins are passed to applyMargins on the root's layout params only when the item
        // has them.
        item.margins?.let((binding.root.layoutParams as MarginLayoutParams)::applyMargins)
    }
}

/**
 * Binds a blank spacer row whose vertical margins, height and color come from the item.
 */
fun spaceAdapterDelegate() = adapterDelegateViewBinding<SpaceItem, AdapterItem, ViewSpaceItemBinding>({ inflater, parent ->
    ViewSpaceItemBinding.inflate(inflater, parent, false)
}
) {

    bind {
        (binding.root.layoutParams as MarginLayoutParams).also {
            it.setMargins(
                it.leftMargin,
                item.topMargin,
                it.rightMargin,
                item.bottomMargin
            )
            // Without an item height, the default_corner_radius_v1 dimension is used as the spacer
            // height.
            it.height = item.height ?: context.getDimension(R.dimen.default_corner_radius_v1)
            // The layout params are assigned back so the view picks up the new height and margins.
            binding.root.layoutParams = it
        }

        // A null color leaves the spacer's existing background as it is.
        item.color?.let {
            binding.root.setBackgroundColor(context.getColor(it))
        }
    }
}

/**
 * Shows an attachment row: a vertical list of file entries built on each bind, plus a horizontal
 * list of photos.
 */
fun attachmentsAdapterDelegate(
    photoClick: (String) -> Unit,
    attachmentClick: (Int) -> Unit
) = adapterDelegateViewBinding<TaskAttachmentItem, AdapterItem, ViewAttachmentItemBinding>({ inflater, parent ->
    ViewAttachmentItemBinding.inflate(
        inflater, parent, false)
}
) {

    // The image adapter, its horizontal layout manager and its spacing are created once per
    // holder; bind only replaces the images.
    val imageAdapter = ListDelegationAdapter(
        photoItemAdapterDelegate(photoClick)
    )

    binding.imagesRv.layoutManager = LinearLayoutManager(binding.imagesRv.context).apply {
        orientation = LinearLayoutManager.HORIZONTAL
    }

    binding.imagesRv.addItemDecoration(HorizontalDecoration(binding.imagesRv.context.getDimension(R.dimen.default_margin_padding)))
    binding.imagesRv.adapter = imageAdapter

    // The container is emptied first so each bind rebuilds the file entries from scratch and a
    // recycled row shows none of the earlier item's files.
    bind {
        binding.attachmentsContainer.removeAllViews()
        // The lambda parameter named item is the attachment, and it shadows the bound row item
        // inside this loop.
        item.attachments.forEach { item ->
            TextView(binding.attachmentsContainer.context).also {
                it.setCompoundDrawablesWithIntrinsicBounds(it.context.drawable(item.icon), null, null, null)
                it.gravity = Gravity.CENTER_VERTICAL
                // The drawable padding and the vertical padding are raw pixel values of 32, not
                // dp.
                it.compoundDrawablePadding = 32
                it.setTextAppearance(R.style.BaseTextSupport)
                it.setPaddingRelative(0, 32, 0, 32)
                it.text = item.name
                // Only attachments with a non-null id get a click listener and report that id; the
                // others stay inert.
                item.id?.let { id -> it.setOnClickListener { attachmentClick(id) } }
                it.addRipple()
            }.also {
                binding.attachmentsContainer.addView(it)
            }
        }

        // With no images the list is hidden, but its adapter still gets the empty list and is
        // refreshed.
        binding.imagesRv.isVisible = item.images.isNotEmpty()
        imageAdapter.items = item.images
        imageAdapter.notifyDataSetChanged()

        item.margins?.let((binding.root.layoutParams as MarginLayoutParams)::applyMargins)

    }
}

fun radioItemAdapterDelegate(
    itemClicked: (Int) -> Unit
): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<RadioItem, AdapterItem, ViewRadioItemBinding>(
        { layoutInflater, root -> ViewRadioItemBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            // The listener is replaced on every bind and reports the bound item's id; the checked
            // state shown comes only from item.isChecked.
            binding.root.setOnClickListener {
                itemClicked(item.id)
            }
            binding.nameTv.text = item.name
            binding.radioBtn.isChecked = item.isChecked
            item.margins?.let { margins ->
                (binding.root.layoutParams as MarginLayoutParams)
                    .applyMargins(margins)
            }
        }
    }
}

fun checkableItemAdapterDelegate(
    itemClicked: (Int) -> Unit
): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<CheckBoxItem, AdapterItem, ViewCheckBoxItemBinding>(
        { layoutInflater, root -> ViewCheckBoxItemBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            // isEnabled on the root also sets isActivated on the name and checkbox, so the layout
            // can style disabled rows. The click listener is still attached whatever isEnabled
            // holds.
            binding.root.isEnabled = item.isEnabled
            binding.root.setOnClickListener {
                itemClicked(item.id)
            }
            binding.nameTv.text = item.name
            binding.nameTv.isActivated = item.isEnabled
            item.nameColor?.let {
                binding.nameTv.setTextColor(context.getColor(it))
            }
            binding.checkBoxBtn.isChecked = item.isChecked
            binding.checkBoxBtn.isActivated = item.isEnabled
            // checkBoxColor is resolved as a color state list resource and used as the checkbox
            // button tint on each bind.
            binding.checkBoxBtn.buttonTintList = getColorStateList(item.checkBoxColor)
            item.margins?.let { margins ->
                (binding.root.layoutParams as MarginLayoutParams)
                    .applyMargins(margins)
            }
        }
    }
}

fun addPhotoButtonItemAdapterDelegate(
    addPhotoClick: () -> Unit
): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<AddPhotoButtonItem, AdapterItem, ViewAddPhotoButtonItemBinding>(
        { layoutInflater, root -> ViewAddPhotoButtonItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // The button only forwards clicks; it has no bind block, since the item carries no data to
        // show.
        binding.root.setOnClickListener {
            addPhotoClick()
        }
    }
}

fun addPhotoItemAdapterDelegate(
    addPhotoClick: () -> Unit,
    photoClick: (String) -> Unit,
    photoDeleteClick: (String) -> Unit
): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<AddPhotoItem, AdapterItem, ViewAddPhotoItemBinding>(
        { layoutInflater, root -> ViewAddPhotoItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // A DiffAdapter per holder mixes the add-photo button delegate and the photo-with-delete
        // delegate in one horizontal list.
        val photoAdapter = DiffAdapter(
            addPhotoButtonItemAdapterDelegate(addPhotoClick),
            photoDeleteItemAdapterDelegate(
                photoClick = photoClick,
                photoDeleteClick = photoDeleteClick
            )
        )
        binding.photoRv.apply {
            val horizontalDefaultMargin = context.getDimension(R.dimen.default_margin_padding)
            addItemDecoration(HorizontalDecoration(horizontalDefaultMargin))
            adapter = photoAdapter
        }
        bind {
            binding.emptyMessage.text = item.emptyMessage
            // The empty message shows only when the item has one and there are no photos, in edit
            // mode too, where the add button is then the only entry.
            binding.emptyMessage.isVisible = item.emptyMessage != null && item.photos.isEmpty()
            // In edit mode the "add photo" button goes before the photos
            val photoItems = arrayListOf<AdapterItem>()
            // Example: isEdit=true with two photos gives three entries with the button at index 0;
            // isEdit=false gives just the two photos.
            if (item.isEdit) {
                photoItems.add(AddPhotoButtonItem())
            }
            photoItems.addAll(item.photos)
            // A new list is built and assigned on every bind.
            photoAdapter.items = photoItems
            item.margins?.let { margins ->
                (binding.root.layoutParams as MarginLayoutParams)
                    .applyMargins(margins)
            }
        }
    }
}

fun headerAdapterDelegate(): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<HeaderItem, AdapterItem, ViewHeaderItemBinding>(
        { layoutInflater, root -> ViewHeaderItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // Layout colours, used when the item sets no text colour
        val defaultTitleTextColor = binding.titleTv.currentTextColor
        val defaultSubtitleTextColor = binding.subtitleTv.currentTextColor
        bind {
            val margins = item.margins
            if (margins != null) {
                val layoutParams = binding.root.layoutParams as MarginLayoutParams
                layoutParams.applyMargins(margins)
            }
            // The layout colors are captured before any bind because setTextColor overwrites
            // currentTextColor. A null textColor then restores them rather than keeping an earlier
            // item's color; one textColor tints both title and subtitle.
            binding.titleTv.setTextColor(item.textColor ?: defaultTitleTextColor)
            binding.subtitleTv.setTextColor(item.textColor ?: defaultSubtitleTextColor)
            binding.titleTv.text = item.title
            binding.subtitleTv.text = item.subtitle
        }
    }
}
