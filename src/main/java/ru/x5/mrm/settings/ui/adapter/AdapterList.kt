/*
 * Builds three adapter delegates that render settings rows from a list of AdapterItem: a switch
 * with nested radio choices, an employee-delegation row and a reset checkbox row. Each bind copies
 * the row's state from its item onto recycled views, then reports user changes through callbacks
 * that carry item.id. Most binds clear a listener before changing checked state, so that binding
 * is not echoed back as a user action.
 */
package ru.x5.mrm.settings.ui.adapter

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.isVisible
import coil3.request.crossfade
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.resources.R
import ru.x5.mrm.settings.databinding.ViewDelegationToEmployeeItemBinding
import ru.x5.mrm.settings.databinding.ViewResetSettingItemBinding
import ru.x5.mrm.settings.databinding.ViewSelectSettingsItemsBinding

/**
 * The radio buttons are rebuilt on every bind with freshly generated view ids, so the ids mean
 * nothing outside this bind and are translated back through idsMap.
 */
fun selectSettingsAdapterDelegate(
    settingsChecked: (isChecked: Boolean, id: Int) -> Unit,
    radioItemChecked: (isCheckedParent: Boolean, idParent: Int, idChild: Int) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<SelectSettingsItem, AdapterItem, ViewSelectSettingsItemsBinding>(::inflate) {
        bind {
            // Maps generated radio button view ids to positions in radioItems
            val idsMap = SparseIntArray()

            binding.titleTv.text = item.title
            binding.descriptionTv.text = item.description
            binding.settingsSw.isChecked = item.isActive
            binding.settingsSw.isEnabled = !item.isOnlyRead
            binding.settingsSw.setOnCheckedChangeListener(null)

            val radioGroup = binding.radioItemListRg

            // A recycled holder still holds the previous item's buttons and group listener; both
            // are cleared so rebuilding and pre-checking do not fire radioItemChecked.
            radioGroup.removeAllViews()
            radioGroup.setOnCheckedChangeListener(null)
            item.radioItems.forEachIndexed { index, radioItem ->
                val id = View.generateViewId()
                // Records generated id to list position, e.g. the third radio item stores index 2.
                idsMap.put(id, index)
                RadioButton(radioGroup.context).apply {
                    setId(id)
                    text = radioItem.title
                    // Read-only rows disable every choice; otherwise choices are usable only while
                    // the parent setting is active.
                    isEnabled = if (item.isOnlyRead) {
                        false
                    } else {
                        item.isActive
                    }
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.topMargin = this.context.getDimension(R.dimen.default_margin_padding)
                    lp.bottomMargin = 0
                    layoutParams = lp
                    setPadding(
                        this.context.getDimension(R.dimen.default_margin_padding), 0, 0, 0
                    )
                    radioGroup.addView(this)
                    // All children were removed above and are added in list order, so the child at
                    // index is this button; toggling it after addView lets the group track it as
                    // checked.
                    if (radioItem.isActive) {
                        val button = radioGroup.getChildAt(index) as RadioButton

                        button.toggle()
                    }
                }
            }
            // Installed only after the buttons exist, so the initial checks stay silent; a user
            // pick resolves checkedId through idsMap, e.g. index 1 sends radioItems[1].id with the
            // parent id.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                radioItemChecked(
                    true,
                    item.id,
                    item.radioItems[idsMap[checkedId]].id
                )
            }
            // Flipping the switch enables or disables the existing radio buttons at once, without
            // waiting for a rebind, and then reports the new state.
            binding.settingsSw.setOnCheckedChangeListener { _, isChecked ->
                for (i in 0 until binding.radioItemListRg.childCount) {
                    binding.radioItemListRg.getChildAt(i).isEnabled = isChecked
                }
                settingsChecked(isChecked, item.id)
            }
        }
    }

fun delegationToEmployeeAdapterDelegate(
    selectBtnClicked: () -> Unit,
    settingsChecked: (isChecked: Boolean, id: Int) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<DelegationToEmployeeItem, AdapterItem, ViewDelegationToEmployeeItemBinding>(::inflate) {
        bind {

            // Read-only rows get no click handlers on the select button, photo or edit icon.
            if (!item.isOnlyRead) {
                binding.selectEmployeeBtn.setOnClickListener { selectBtnClicked.invoke() }
                binding.photoIv.setOnClickListener { selectBtnClicked.invoke() }
                binding.photoEditIv.setOnClickListener { selectBtnClicked.invoke() }
            }

            // The employee block needs both name and position; if either is null the select button
            // is shown in its place.
            val isEmployeeShown = item.employeeName != null && item.employeePosition != null

            binding.employeeGroup.isVisible = isEmployeeShown
            // Same rule as the radio choices: read-only forces disabled, otherwise enabled follows
            // isActive.
            binding.employeeGroup.isEnabled = if (item.isOnlyRead) {
                false
            } else {
                item.isActive
            }
            binding.selectEmployeeBtn.isVisible = !isEmployeeShown
            binding.selectEmployeeBtn.isEnabled = if (!item.isOnlyRead) {
                item.isActive
            } else {
                false
            }
            if (isEmployeeShown) {
                binding.employeeNameTv.text = item.employeeName
                binding.employeePositionTv.text = item.employeePosition
                // The photo is loaded circle-cropped, with a crossfade length taken from an
                // integer resource.
                binding.photoIv.loadImage(item.employeePhotoUrl) {
                    transformations(CircleCropTransformation())
                    crossfade(context.resources.getInteger(R.integer.crossfade_duration))
                }
            }
            // Clearing the listener first keeps the isChecked assignment from calling
            // settingsChecked during bind.
            binding.settingsSw.setOnCheckedChangeListener(null)
            binding.settingsSw.isChecked = item.isActive
            binding.settingsSw.isEnabled = !item.isOnlyRead
            binding.settingsSw.setOnCheckedChangeListener { _, isChecked ->
                settingsChecked(isChecked, item.id)
            }
        }
    }

fun resetSettingsDelegate(
    resetChecked: (isChecked: Boolean, id: Int) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<ResetSettingsItem, AdapterItem, ViewResetSettingItemBinding>(::inflate) {
        bind {
            binding.titleTv.text = item.title
            binding.descriptionTv.text = item.description
            // Same order as above: detach, set checked and enabled from the item, then reattach
            // the callback.
            binding.settingsCb.setOnCheckedChangeListener(null)
            binding.settingsCb.isChecked = item.isActive
            binding.settingsCb.isEnabled = !item.isOnlyRead
            binding.settingsCb.setOnCheckedChangeListener { _, isChecked ->
                resetChecked(isChecked, item.id)
            }
        }
    }
