/*
 * Binds a product card into a RecyclerView row through an AdapterDelegates view-binding delegate.
 * It fills the header fields and shows or hides a LinearLayout of child rows, which may be stack
 * views, clickable views, button rows or separators. That layout is kept in sync with item.items
 * by reusing, replacing or updating the view at each index rather than rebuilding it. Binding also
 * reads and writes the item's isExpanded, isExpand and isHighlight flags. An arrow rotation runs
 * when the requested and shown expand states differ, and a highlight animation plays once per
 * flagged item. User actions go out through callbacks that carry the card's item id.
 */
package ru.x5.mrm.delegates.expirationDate

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import coil3.request.crossfade

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.toPx
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.core.view.ButtonsRowView
import ru.x5.mrm.core.view.ClickableView
import ru.x5.mrm.core.view.ExpirationDateProductStackView
import ru.x5.mrm.delegates.common.ClickableViewItem
import ru.x5.mrm.delegates.common.mapClickableData
import ru.x5.mrm.delegates.databinding.ViewExpirationDateProductItemBinding
import ru.x5.mrm.resources.R

/**
 * Separators are plain Views with no class of their own, so this tag is the only way
 * checkIfNeedReplace can tell that an existing child is a separator.
 */
private const val SEPARATOR_TAG = "separator"


/**
 * Every callback takes the card's viewId first. Inside bind they are wrapped so child views only
 * supply stack, button or state ids. The photo and sold-button callbacks are optional and do
 * nothing when null.
 */
fun expirationDateProductAdapterDelegate(
    deleteStackClick: (viewId: String, stackId: String) -> Unit,
    changeStackQuantity: (viewId: String, stackId: String, count: Float?) -> Unit,
    clickStackDate: (viewId: String, stackId: String) -> Unit,
    changeStackState: (viewId: String, stackId: String, stateId: Int) -> Unit,
    addStackClick: (viewId: String) -> Unit,
    buttonClick: (viewId: String, buttonId: Int) -> Unit,
    expandOrCollapse: (viewId: String, isCollapse: Boolean) -> Unit,
    highlighted: (viewId: String) -> Unit,
    clickPhoto: ((viewId: String) -> Unit)? = null,
    onSoldButtonClick: ((viewId: String) -> Unit)? = null,
) = adapterDelegateViewBinding<
        ExpirationDateProductViewItem, AdapterItem, ViewExpirationDateProductItemBinding>(
    viewBinding = ::inflate
) {

    // Both rotation animators are loaded once per view holder, not per bind, and reused across
    // every item this holder shows. Each one targets the arrow image.
    val expandAnimator = AnimatorInflater.loadAnimator(
        context,
        R.animator.rotate_0_180
    ).apply {
        setTarget(binding.expandIv)
    }
    val collapseAnimator = AnimatorInflater.loadAnimator(
        context,
        R.animator.rotate_180_0
    ).apply {
        setTarget(binding.expandIv)
    }
    binding.expandIv.setOnClickListener {
        // Reads item at click time, so it acts on whatever item is currently bound. It asks to
        // flip the shown state, e.g. isExpanded=true sends isCollapse=false.
        expandOrCollapse(item.id, !item.isExpanded)
    }
    binding.expandClickView.setOnClickListener {
        expandOrCollapse(item.id, !item.isExpanded)
    }
    binding.soldButton.setOnClickListener {
        onSoldButtonClick?.invoke(item.id)
    }
    binding.photo.clickView.setOnClickListener {
        clickPhoto?.invoke(item.id)
    }
    // Without a photo callback, the click area is made non-clickable so touches are not consumed
    // for nothing.
    binding.photo.clickView.isClickable = clickPhoto != null
    bind {
        initFields(context, item, binding)
        setupItemsContainer(
            binding = binding,
            items = item.items,
            deleteStackClick = { stackId -> deleteStackClick(item.id, stackId) },
            changeStackQuantity = { stackId, count -> changeStackQuantity(item.id, stackId, count) },
            clickStackDate = { stackId -> clickStackDate(item.id, stackId) },
            changeStackState = { stackId, stateId -> changeStackState(item.id, stackId, stateId) },
            addStackClick = { addStackClick(item.id) },
            buttonClick = { buttonId -> buttonClick(item.id, buttonId) }
        )
        // Snaps the arrow and container to the already-shown state first, so a recycled holder
        // never keeps the previous item's rotation or visibility.
        binding.expandIv.rotation = if (item.isExpanded) EXPANDED_ROTATION else 0f
        visibleItemsContainer(item.isExpanded, binding)
        // The requested state differs from the shown one: switch it and animate the arrow
        if (item.isExpanded != item.isExpand) {
            // The container switches at once, while isExpanded only catches up when the arrow
            // animation ends. E.g. isExpanded=false and isExpand=true shows the rows now and sets
            // isExpanded=true afterwards, so a later bind skips this branch.
            visibleItemsContainer(item.isExpand, binding)
            // Captured so the listener updates the item that started the animation, even if the
            // holder is rebound to another item before it ends.
            val boundItem = item
            val animatorSet = AnimatorSet()
            val expandIvAnim = if (item.isExpand) {
                expandAnimator
            } else {
                collapseAnimator
            }
            animatorSet.playTogether(expandIvAnim)
            animatorSet.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit

                    // Android also calls onAnimationEnd after a cancel, so the flag is synced in
                    // both cases.
                    override fun onAnimationEnd(animation: Animator) {
                        boundItem.isExpanded = boundItem.isExpand
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit

                    override fun onAnimationRepeat(animation: Animator) = Unit
                }
            )
            animatorSet.start()
        }
        // isHighlight is cleared inside highlight, so the flash plays on one bind only.
        if (item.isHighlight) {
           highlight(context, item, binding, highlighted)
        }
    }
}

/**
 * A null or empty list clears every child. Otherwise surplus children are trimmed from the end
 * first, e.g. 5 children and 3 items gives removeViews(3, 2). The remaining indices are then
 * reconciled in order.
 */
private fun setupItemsContainer(
    binding: ViewExpirationDateProductItemBinding,
    items: List<AdapterItem>?,
    deleteStackClick: (stackId: String) -> Unit,
    changeStackQuantity: (stackId: String, count: Float?) -> Unit,
    clickStackDate: (stackId: String) -> Unit,
    changeStackState: (stackId: String, stateId: Int) -> Unit,
    addStackClick: (String) -> Unit,
    buttonClick: (buttonId: Int) -> Unit,
) {
    if (items.isNullOrEmpty()) {
        binding.itemsContainer.removeAllViews()
        return
    }

    if (items.size < binding.itemsContainer.childCount) {
        binding.itemsContainer.removeViews(
            items.size,
            binding.itemsContainer.childCount - items.size
        )
    }

    items.forEachIndexed { index, i ->
        replaceItemsIfNeed(
            index = index,
            adapterItem = i,
            itemsContainer = binding.itemsContainer,
            deleteStackClick = deleteStackClick,
            changeStackQuantity = changeStackQuantity,
            clickStackDate = clickStackDate,
            changeStackState = changeStackState,
            addStackClick = addStackClick,
            buttonClick = buttonClick
        )
    }
}

/**
 * Reconciles a single index. Indices are handled in ascending order, so a missing child is always
 * at position childCount and a plain addView appends it in the right place.
 */
fun replaceItemsIfNeed(
    index: Int,
    adapterItem: AdapterItem,
    itemsContainer: LinearLayout,
    deleteStackClick: (stackId: String) -> Unit,
    changeStackQuantity: (stackId: String, count: Float?) -> Unit,
    clickStackDate: (stackId: String) -> Unit,
    changeStackState: (stackId: String, stateId: Int) -> Unit,
    addStackClick: (String) -> Unit,
    buttonClick: (buttonId: Int) -> Unit,
) {
    // Returns null for an index past the last child, which marks the slot as new.
    val view = if (index <= itemsContainer.childCount - 1) itemsContainer.getChildAt(index) else null
    if (view == null) {
        val newView = createItem(
            itemsContainer.context,
            adapterItem,
            deleteStackClick,
            changeStackQuantity,
            clickStackDate,
            changeStackState,
            addStackClick,
            buttonClick
        )
        itemsContainer.addView(newView)
        return
    }
    // On a kind mismatch, the old child is swapped for a fresh one at the same index. Otherwise
    // the existing view is only refreshed.
    if (checkIfNeedReplace(adapterItem, view)) {
        itemsContainer.removeViewAt(index)
        val newView = createItem(
            itemsContainer.context,
            adapterItem,
            deleteStackClick,
            changeStackQuantity,
            clickStackDate,
            changeStackState,
            addStackClick,
            buttonClick
        )
        itemsContainer.addView(newView, index)
    } else {
        updateItemIfNeed(
            adapterItem,
            view,
            deleteStackClick,
            changeStackQuantity,
            clickStackDate,
            changeStackState,
            addStackClick,
            buttonClick
        )
    }
}

/**
 * Picks the view class from the item's runtime type. Anything that is not a stack, clickable or
 * buttons item, SeparatorItem included, becomes a separator.
 */
fun createItem(
    context: Context,
    adapterItem: AdapterItem,
    deleteStackClick: (stackId: String) -> Unit,
    changeStackQuantity: (stackId: String, count: Float?) -> Unit,
    clickStackDate: (stackId: String) -> Unit,
    changeStackState: (stackId: String, stateId: Int) -> Unit,
    addStackClick: (String) -> Unit,
    buttonClick: (buttonId: Int) -> Unit,
): View = when (adapterItem) {
    is ExpirationDateProductStackViewItem -> {
        createStackView(
            context,
            adapterItem,
            deleteStackClick,
            changeStackQuantity,
            clickStackDate,
            changeStackState
        )
    }

    is ClickableViewItem -> {
        createClickableView(context, adapterItem, addStackClick)
    }

    is ButtonsViewItem -> {
        createButtonsRowView(context, adapterItem, buttonClick)
    }

    else -> {
        createSeparatorView(context)
    }
}

fun checkIfNeedReplace(adapterItem: AdapterItem, view: View): Boolean {
    // True only when none of the four item-to-view pairings match. E.g. a ClickableViewItem
    // against a stack view passes all four clauses, so the child is replaced.
    return (adapterItem !is ExpirationDateProductStackViewItem || view !is ExpirationDateProductStackView) &&
            (adapterItem !is ClickableViewItem || view !is ClickableView) &&
            (adapterItem !is ButtonsViewItem || view !is ButtonsRowView) &&
            !(adapterItem is SeparatorItem && view.tag == SEPARATOR_TAG)
}

/**
 * Calls setup only when the freshly mapped data differs from the view's current data by equals.
 * When the data are equal, the view keeps the callbacks passed in its earlier setup. Mismatched
 * pairs fall through all branches and nothing happens.
 */
fun updateItemIfNeed(
    adapterItem: AdapterItem,
    view: View,
    deleteStackClick: (stackId: String) -> Unit,
    changeStackQuantity: (stackId: String, count: Float?) -> Unit,
    clickStackDate: (stackId: String) -> Unit,
    changeStackState: (stackId: String, stateId: Int) -> Unit,
    addStackClick: (String) -> Unit,
    buttonClick: (buttonId: Int) -> Unit
) {
    if (adapterItem is ExpirationDateProductStackViewItem &&
        view is ExpirationDateProductStackView
    ) {
        val newData = mapExpirationDateProductStackData(adapterItem)
        if (view.data != newData) {
            view.setup(
                data = newData,
                deleteClick = deleteStackClick,
                quantityChange = changeStackQuantity,
                dateClick = clickStackDate,
                stateChange = changeStackState
            )
        }
    } else if (adapterItem is ClickableViewItem && view is ClickableView) {
        val newData = mapClickableData(adapterItem)
        if (view.data != newData) {
            view.setup(
                data = newData,
                onClick = addStackClick
            )
        }
    } else if (adapterItem is ButtonsViewItem && view is ButtonsRowView) {
        val newData = mapButtonsRowData(adapterItem)
        if (view.data != newData) {
            view.setup(
                data = newData,
                onClick = buttonClick
            )
        }
    }
}

fun createButtonsRowView(
    context: Context,
    viewItem: ButtonsViewItem,
    buttonClick: (buttonId: Int) -> Unit
): ButtonsRowView = ButtonsRowView(context, null, 0).also {
    // Built with no attribute set and style 0, then configured through the same setup call that
    // updateItemIfNeed uses.
    it.setup(
        data = mapButtonsRowData(viewItem),
        onClick = buttonClick
    )
}

fun createStackView(
    context: Context,
    viewItem: ExpirationDateProductStackViewItem,
    deleteStackClick: (stackId: String) -> Unit,
    changeStackQuantity: (stackId: String, count: Float?) -> Unit,
    clickStackDate: (stackId: String) -> Unit,
    changeStackState: (stackId: String, stateId: Int) -> Unit
): ExpirationDateProductStackView = ExpirationDateProductStackView(context, null, 0).also {
    // Uses the same mapping as updateItemIfNeed, so a later bind with unchanged data skips setup.
    it.setup(
        data = mapExpirationDateProductStackData(viewItem),
        deleteClick = deleteStackClick,
        quantityChange = changeStackQuantity,
        dateClick = clickStackDate,
        stateChange = changeStackState
    )
}

fun createClickableView(
    context: Context,
    viewItem: ClickableViewItem,
    addStackClick: (String) -> Unit
): ClickableView = ClickableView(context, null, 0).also {
    // Same pattern: the mapped data drives both the first setup and later change detection.
    it.setup(
        data = mapClickableData(viewItem),
        onClick = addStackClick
    )
}

/**
 * Produces a full-width line with a height of 1.toPx(), tagged so it can be recognised and reused
 * on later binds.
 */
fun createSeparatorView(context: Context): View = View(context, null, 0).apply {
    tag = SEPARATOR_TAG
    layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        1.toPx()
    )
    setBackgroundColor(context.getColor(R.color.separator))
}

private fun initFields(
    context: Context,
    item: ExpirationDateProductViewItem,
    binding: ViewExpirationDateProductItemBinding
) {
    // Loads the photo with a crossfade whose length comes from an integer resource.
    binding.photo.photoIv.loadImage(item.photo) {
        crossfade(context.resources.getInteger(R.integer.crossfade_duration))
    }
    // The label is hidden when it has no text. Its tint falls back to greyD4 when no color is
    // given.
    binding.labelTv.apply {
        text = item.labelText
        backgroundTintList = ColorStateList.valueOf(
            context.getColor(item.labelBackgroundColor ?: R.color.greyD4)
        )
        isVisible = item.labelText != null
    }
    // Checked items show the name in the secondary text color.
    binding.nameTv.apply {
        text = item.name
        setTextColor(
            context.getColor(
                if (item.checked) {
                    R.color.textSecondary
                } else {
                    R.color.textPrimary
                }
            )
        )
    }
    binding.categoryTv.text = item.category
    binding.pluTv.text = item.plu
    binding.stacksTv.setTextColor(
        context.getColor(
            if (item.checked) {
                R.color.white
            } else {
                R.color.textSecondary
            }
        )
    )
    binding.stacksTv.text = item.stacks
    // mutate gives this view its own drawable state, so tinting does not alter other users of the
    // same resource. Setting null on unchecked items removes a badge left over from recycling.
    binding.stacksTv.background = if (item.checked) {
        ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners_6dp)?.mutate()?.apply {
            setTint(context.getColor(R.color.greenLight))
        }
    } else {
        null
    }
    binding.stockValueTv.text = item.stock
}

/**
 * A new animator is loaded for every call and targets the highlight background. The flag is
 * cleared before the callback reports the id, so a rebind does not replay it.
 */
private fun highlight(
    context: Context,
    item: ExpirationDateProductViewItem,
    binding: ViewExpirationDateProductItemBinding,
    highlighted: (viewId: String) -> Unit
) {
    AnimatorInflater.loadAnimator(context, R.animator.highlight).apply {
        setTarget(binding.highlightBg)
    }.start()
    item.isHighlight = false
    highlighted(item.id)
}

/**
 * Collapsing sets the height to 0 and marks the views invisible. Height 0 removes the layout space
 * that isInvisible alone would keep. The stock label, its value and the sold button follow the
 * same state.
 */
private fun visibleItemsContainer(
    isVisible: Boolean,
    binding: ViewExpirationDateProductItemBinding
) {
    (binding.itemsContainer.layoutParams as ConstraintLayout.LayoutParams).height =
        if (isVisible) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            0
        }

    binding.itemsContainer.isInvisible = !isVisible
    binding.stockTv.isInvisible = !isVisible
    binding.stockValueTv.isInvisible = !isVisible
    binding.soldButton.isInvisible = !isVisible
}

/**
 * Arrow rotation in degrees for the expanded state, against 0 when collapsed.
 */
private const val EXPANDED_ROTATION = 180f

/**
 * Copies the four fields shown into the row data. Its equality is what updateItemIfNeed uses to
 * decide whether a row needs setup again.
 */
fun mapButtonsRowData(item: ButtonsViewItem) = ButtonsRowView.ButtonsRowData(
    id = item.id,
    buttons = item.buttons,
    margins = item.margins,
    backgroundColor = item.backgroundColor
)
