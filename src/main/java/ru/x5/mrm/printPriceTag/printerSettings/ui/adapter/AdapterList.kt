/*
 * Builds the list adapter delegate that shows a PrinterSettingsItem as a titled row, an optional
 * settings-action icon, and a radio group with one button per sub-setting. Each bind clears and
 * rebuilds the group, giving every button a freshly generated view id that is recorded against its
 * list index. The checked-change listener is detached before the rebuild and attached again
 * afterwards, so checking the active buttons during bind does not report a selection; later user
 * choices call radioItemChecked with the item id and the chosen sub-setting id.
 */
package ru.x5.mrm.printPriceTag.printerSettings.ui.adapter

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.printPriceTag.databinding.ViewPrinterSettingsItemBinding
import ru.x5.mrm.resources.R

fun printerSettingsAdapterDelegate(
    radioItemChecked: (m: Boolean, groupId: Int, radioId: String) -> Unit,
    printerSettingsActionClicked: () -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<PrinterSettingsItem, AdapterItem, ViewPrinterSettingsItemBinding>(
        { inflater: LayoutInflater, parent: ViewGroup ->
            inflate<ViewPrinterSettingsItemBinding>(inflater, parent)
        }
    ) {
            // Runs on every bind of a reused view holder, so each view property set here must
            // overwrite whatever the previous item left behind.
            bind {
                // Maps generated radio button view ids to sub-setting positions
                val idsArray = SparseIntArray()
                with(binding) {
                    titleTv.text = item.title
                    titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null)
                    titleTv.compoundDrawableTintList = ColorStateList.valueOf(
                        titleTv.context.getColor(
                            ru.x5.mrm.resources.R.color.textPrimary
                        )
                    )
                    printSettingsIv.isVisible = item.isPrinterSettingsActionVisible
                    printSettingsIv.setOnClickListener { printerSettingsActionClicked() }

                    // Without this, buttons from earlier binds would pile up in a reused row.
                    radioItemListRg.removeAllViews()
                    radioItemListRg.setOnCheckedChangeListener(null)

                    item.subSettings.forEachIndexed { i, data ->
                        val id = View.generateViewId()
                        idsArray.put(id, i)

                        val radioItem: RadioButton = RadioButton(radioItemListRg.context)
                        radioItem.id = id
                        radioItem.text = data.title

                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.topMargin = radioItem.context.getDimension(R.dimen.default_margin_padding)
                        params.bottomMargin = 0
                        radioItem.layoutParams = params
                        // Only the start padding is set; top, end and bottom padding are zero.
                        radioItem.setPadding(radioItem.context.getDimension(R.dimen.default_margin_padding), 0, 0, 0)
                        radioItem.isEnabled = data.isEnabled

                        radioItemListRg.addView(radioItem)
                        if (data.isActive) {
                            // Child index i matches the button just added because the group was
                            // emptied and buttons are appended in list order. If several
                            // sub-settings are active, each toggle checks its button and the group
                            // unchecks the earlier one, so the last active one stays checked.
                            val activeRadioButton = radioItemListRg.getChildAt(i)
                            (activeRadioButton as RadioButton).toggle()
                        }
                    }
                    // The listener passes the view id, which idsArray turns back into a list
                    // index: for example, a button with id 1234 stored as index 2 reports
                    // subSettings[2].id. The first argument is always true.
                    radioItemListRg.setOnCheckedChangeListener { _, id ->
                        radioItemChecked(true, item.id, item.subSettings[idsArray.get(id)].id)
                    }
                }
            }
        }
