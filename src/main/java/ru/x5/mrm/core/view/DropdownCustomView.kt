/*
 * Implements a dropdown field in which a text input shows the selected item's title and a tap
 * toggles a popup list of all items. setup copies the items, titles the field from the item
 * flagged as selected, builds the adapter and installs the tap handler. Each opening tap builds a
 * new PopupWindow whose height is the sum of all row heights, placed above, below or as a standard
 * dropdown according to the gravity attribute. Picking a row dismisses the popup and retitles the
 * field. Only when the row differs from the previous selection does it move the isSelected flag,
 * refresh the adapter and report the new id. setup must run before any tap, because the adapter is
 * lateinit and the tap handler is only installed there.
 */
package ru.x5.mrm.core.view

import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.x5.mrm.core.R
import ru.x5.mrm.core.databinding.ViewDropdownCustomBinding
import ru.x5.mrm.core.ktx.toEditable
import ru.x5.mrm.resources.mainLazy
import android.content.Context

class DropdownCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewDropdownCustomBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Cleared and refilled in setup rather than replaced, so the adapter built on this instance
     * reads the current items.
     */
    private var items: MutableList<Item> = mutableListOf()
    private lateinit var dropdownAdapter: DropdownAdapter
    /**
     * Non-null only while a popup exists; the dismiss listener resets it to null, and the tap
     * handler checks it to choose between closing and opening.
     */
    private var dropDownPopupView: PopupWindow? = null
    private var dropDownGravity = DropDownGravity.AUTO
    private var onShowDropDownListener: (() -> Unit)? = null
    private val iconDown by mainLazy {
        ContextCompat.getDrawable(context, ru.x5.mrm.resources.R.drawable.ic_arrow_drop_down)
    }
    private val iconUp by mainLazy {
        ContextCompat.getDrawable(context, ru.x5.mrm.resources.R.drawable.ic_arrow_drop_down_up)
    }

    init {
        // Without attributes the gravity stays AUTO; DropDownGravity.of throws if the attribute
        // holds an integer other than 1, 0 or -1.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.DropdownCustomView, 0, 0)
            dropDownGravity = DropDownGravity.of(
                typedArray.getInt(R.styleable.DropdownCustomView_dropDownGravity, DropDownGravity.AUTO.id)
            )
            typedArray.recycle()
        }
    }

    fun setOnShowDropDownListener(listener: () -> Unit) {
        onShowDropDownListener = listener
    }

    /**
     * Throws NoSuchElementException if no item has isSelected set, because getSelectedItem uses
     * first; each call replaces the adapter and the click listener.
     */
    fun setup(items: List<Item>, onChanged: (String) -> Unit) {
        this.items.run {
            clear()
            addAll(items)
        }
        val selectedItem = getSelectedItem()
        setupTitle(selectedItem)
        dropdownAdapter = DropdownAdapter(context, this.items)
        binding.tiet.setOnClickListener {
            // A second tap while the popup is open closes it; the show listener fires only when
            // opening.
            if (dropDownPopupView?.isShowing == true) {
                dropDownPopupView?.dismiss()
            } else {
                buildAndShowDropDown(onChanged)
                onShowDropDownListener?.invoke()
            }
        }
    }

    private fun setupTitle(selectedItem: Item) {
        binding.tiet.text = selectedItem.title.toEditable()
        binding.tiet.setTextColor(
            context.getColor(
                if (selectedItem.isChecked) {
                    ru.x5.mrm.resources.R.color.greenLight
                } else {
                    ru.x5.mrm.resources.R.color.textPrimary
                }
            )
        )
    }

    private fun getSelectedItem(): Item {
        // If several items are flagged, the earliest in the list wins.
        return items.first { it.isSelected }
    }

    private fun buildAndShowDropDown(onChanged: (String) -> Unit) {
        val anchorViewLocation = IntArray(2)
        // Screen coordinates of the field, used as the origin for TOP and BOTTOM placement.
        binding.root.getLocationOnScreen(anchorViewLocation)
        val dropDownListView = ListView(context).also {
            it.adapter = dropdownAdapter
            it.setOnItemClickListener { _, _, position, _ ->
                dropDownPopupView?.dismiss()
                val newSelectedItem: Item = items[position]
                // The title is set before the comparison, so it follows the tapped row even when
                // the selection does not change.
                setupTitle(newSelectedItem)
                val selectedItem = getSelectedItem()
                // Compared by reference, since Item is a plain class without equals.
                if (selectedItem != newSelectedItem) {
                    items.forEach { it.isSelected = false }
                    newSelectedItem.isSelected = true
                    dropdownAdapter.notifyDataSetChanged()
                    onChanged(newSelectedItem.id)
                }
            }
        }
        // No cap is applied, so the popup is as tall as all rows together however many there are.
        val heightList = getDropDownListHeight(dropDownListView)

        dropDownPopupView = PopupWindow(context, null, 0, ru.x5.mrm.resources.R.style.PopupWindow)
            .apply {
                contentView = dropDownListView
                // Matches the field's width; this is zero if the field has not been measured yet.
                width = binding.root.measuredWidth
                height = heightList
                isOutsideTouchable = true
                inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
                setClippingEnabled(true)
                isFocusable = true
                // Runs for every kind of close (tap on the field, outside touch or row pick),
                // restoring the down arrow and clearing the reference.
                setOnDismissListener {
                    dropDownPopupView = null
                    binding.til.endIconDrawable = iconDown
                }
            }

        binding.til.endIconDrawable = iconUp
        when (dropDownGravity) {
            DropDownGravity.TOP -> {
                // The popup's top is placed heightList pixels above the field's top, e.g. a field
                // at y=800 with three 48px rows puts the popup at y=656, ending exactly at the
                // field.
                dropDownPopupView?.showAtLocation(
                    binding.root, Gravity.TOP or Gravity.START, anchorViewLocation[0], anchorViewLocation[1] - heightList,
                )
            }
            DropDownGravity.BOTTOM -> {
                // The popup starts directly under the field: its top y plus its measured height.
                dropDownPopupView?.showAtLocation(
                    binding.root, Gravity.TOP or Gravity.START, anchorViewLocation[0], anchorViewLocation[1] + binding.root.measuredHeight,
                )
            }
            DropDownGravity.AUTO -> {
                dropDownPopupView?.showAsDropDown(binding.root)
            }
        }
    }

    private fun getDropDownListHeight(dropDownListView: ListView): Int {
        var totalHeight = 0
        repeat(dropdownAdapter.count) {
            // Passing no convertView inflates a throwaway row per item; UNSPECIFIED specs let each
            // row report its natural height.
            val listItem: View = dropdownAdapter.getView(it, null, dropDownListView)
            listItem.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            totalHeight += listItem.measuredHeight
        }
        return totalHeight
    }

    private class DropdownAdapter(
        context: Context,
        val items: List<Item>
    ) : ArrayAdapter<Item>(context, 0, items) {

        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        private val sansSerifMediumTypeFace = Typeface.create("sans-serif-medium", Typeface.NORMAL)

        override fun getCount(): Int = items.size
        override fun getItem(position: Int): Item = items[position]
        override fun getItemId(position: Int) = position.toLong()

        /**
         * Reuses a recycled row through the holder stored in its tag, inflating and tagging a new
         * one only when none is given.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val itemHolder: ItemHolder
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.view_dropdown_menu_item, parent, false)
                itemHolder = ItemHolder(view.findViewById(R.id.itemTv))
                view.tag = itemHolder
            } else {
                view = convertView
                itemHolder = convertView.tag as ItemHolder
            }
            val item = getItem(position)
            itemHolder.itemTv.text = item.title
            // isChecked alone decides the green color, independently of selection.
            itemHolder.itemTv.setTextColor(
                context.getColor(
                    if (item.isChecked) {
                        ru.x5.mrm.resources.R.color.greenLight
                    } else {
                        ru.x5.mrm.resources.R.color.textPrimary
                    }
                )
            )
            // The current selection is shown in medium sans-serif, other rows in the default
            // typeface.
            itemHolder.itemTv.typeface = if (item.isSelected) sansSerifMediumTypeFace else Typeface.DEFAULT
            return view
        }

        private class ItemHolder(val itemTv: TextView)
    }

    /**
     * isChecked only affects text color; isSelected marks the current choice and is rewritten by
     * the popup on each new pick.
     */
    class Item(
        val id: String,
        val title: String,
        val isChecked: Boolean = false,
        var isSelected: Boolean = false,
    )

    enum class DropDownGravity(val id: Int) {
        TOP(1),
        BOTTOM(0),
        AUTO(-1);

        companion object {
            /**
             * Throws NoSuchElementException for any id not matching an entry.
             */
            fun of(id: Int) = entries.first { it.id == id }
        }
    }
}
