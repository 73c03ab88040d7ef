/*
 * Shows a list of items as a read-only dropdown built on the inner text view binding.actv and
 * reports which item the user picks. setup copies the given items into the view's own list, and
 * the same list object is handed to a new DropdownAdapter, so selection flags changed here are
 * what the adapter draws. The field shows the title of the first item flagged isSelected, in green
 * when that item isChecked. Picking a different item moves the single selection flag, redraws the
 * list and passes the new id to onChanged. setup must be called before any pick.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import ru.x5.mrm.core.databinding.ViewDropdownBinding
import ru.x5.mrm.resources.R

class DropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewDropdownBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Backing list shared with the adapter. It is cleared and refilled on each setup, never
     * replaced, so the adapter's reference stays valid.
     */
    private val items = mutableListOf<Item>()

    class Item(
        val id: String,
        val title: String,
        val isChecked: Boolean = false,
        var isSelected: Boolean = false
    )

    /**
     * Precondition: at least one item must have isSelected set, or getSelectedItem throws
     * NoSuchElementException right away. The caller's Item objects are kept, not copied, so their
     * isSelected flags are changed in place.
     */
    fun setup(items: List<Item>, onChanged: (String) -> Unit) {
        this.items.clear()
        this.items.addAll(items)
        val adapter: DropdownAdapter = DropdownAdapter(context, this.items)
        binding.actv.setAdapter(adapter)

        setupTitle(getSelectedItem())
        binding.actv.setOnItemClickListener { _, _, position, _ ->
                val newSelectedItem = this.items[position]
                // The title is rewritten even when the same item is picked again, because the text
                // view may have shown the raw choice.
                setupTitle(newSelectedItem)
                val currentSelectedItem = getSelectedItem()
                // Item is not a data class, so this compares object identity. Re-picking the
                // current item does not call onChanged.
                if (currentSelectedItem != newSelectedItem) {
                    for (it in this.items) {
                        it.isSelected = false
                    }
                    newSelectedItem.isSelected = true
                    adapter.notifyDataSetChanged()
                    onChanged(newSelectedItem.id)
                }
            }

        // Keeps the soft keyboard from opening when the field gains focus, so the field acts only
        // as a picker.
        binding.actv.showSoftInputOnFocus = false
    }

    private fun setupTitle(selectedItem: Item) {
        binding.actv.setText(selectedItem.title, false)
        binding.actv.setTextColor(getContext().getColor(if (selectedItem.isChecked) R.color.greenLight else  R.color.textPrimary))
    }

    private fun getSelectedItem(): Item {
        return items.first { it.isSelected }
    }

    /**
     * Focus events come from the inner text view, not from this FrameLayout, so listeners receive
     * the inner view as v. Passing null still installs a wrapper, which then does nothing.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        binding.actv.setOnFocusChangeListener { v, hasFocus ->
            l?.onFocusChange(v, hasFocus)
        }
    }

    private class DropdownAdapter(context: Context, val items: List<Item>) : ArrayAdapter<Item>(context, 0, items) {

        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        private val sansSerifMediumTypeFace: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Item {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            // Ids are just positions, so they shift whenever the list changes.
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemHolder: ItemHolder
            // Rows are recycled: a new row stores its ItemHolder in its tag, and a reused
            // convertView reads it back instead of calling findViewById again.
            val view = if ( convertView == null) {
                val view = layoutInflater.inflate(ru.x5.mrm.core.R.layout.view_dropdown_menu_item, parent, false)
                itemHolder = ItemHolder(view.findViewById(ru.x5.mrm.core.R.id.itemTv))
                view.tag = itemHolder
                view
            } else {
                itemHolder = convertView.tag as ItemHolder
                convertView
            }

            val item = getItem(position)
            itemHolder.itemTv.text = item.title
            itemHolder.itemTv.setTextColor(context.getColor(if (item.isChecked) R.color.greenLight else  R.color.textPrimary))
            // The selected row is drawn in the medium typeface created once per adapter, and other
            // rows in the default one.
            itemHolder.itemTv.typeface = if (item.isSelected) sansSerifMediumTypeFace else Typeface.DEFAULT

            return view
        }

        private class ItemHolder(val itemTv: TextView)
    }

}
