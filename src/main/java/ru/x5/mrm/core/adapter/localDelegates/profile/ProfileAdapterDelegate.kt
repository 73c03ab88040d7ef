/*
 * Builds a RecyclerView adapter delegate that renders a ProfileEmployeeItem into a
 * ViewProfileItemBinding: names, account, position, a round photo, one text row per department and
 * a shift block. The photo edit click listener is attached once when the view holder is created,
 * while the bind block runs for every item and rewrites each view. drawShift is called last in
 * bind and sets the shift title, time text and visibility from the item's flags and shift type.
 */
package ru.x5.mrm.core.adapter.localDelegates.profile

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewProfileItemBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.gone
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.visible
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.resources.R

fun profileAdapterDelegate(photoEditClicked: (() -> Unit)? = null) =
    adapterDelegateViewBinding<ProfileEmployeeItem, AdapterItem, ViewProfileItemBinding>(
        viewBinding = ::inflate,
    ) {
        // The listener is attached only when a callback is given; with null the icon gets no
        // listener and is hidden on bind below.
        photoEditClicked?.let { click ->
            binding.photoEditIv.setOnClickListener {
                click()
            }
        }

        bind {
            item.margins?.let {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).applyMargins(it)
            }

            binding.secondNameTv.text = item.secondName
            binding.firstNameTv.text = item.firstName

            binding.photoEditIv.isVisible = photoEditClicked != null

            // Holders are recycled, so rows added for the previous item are removed first; without
            // this the list would grow on each bind. An empty departments list leaves the
            // container empty.
            binding.departmentsListContainer.removeAllViews()

            item.departments.forEach {
                val constraintLayout = binding.departmentsListContainer
                // The four-argument constructor applies BaseTextMain as the default style, and
                // each row spans the full width with wrapped height.
                val textView = TextView(context, null, 0, R.style.BaseTextMain)
                with(textView) {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    text = it.name
                }

                constraintLayout.addView(textView)
            }

            binding.accountTv.text = item.account
            binding.positionTv.text = item.position

            // The same drawable is shown while loading, when loading fails and when photoUrl is
            // null.
            binding.photoIv.loadImage(item.photoUrl) {
                placeholder(item.placeHolder)
                error(item.placeHolder)
                fallback(item.placeHolder)
                transformations(CircleCropTransformation())
            }

            binding.shiftTimeTitle.setTextColor(item.shiftColor)
            binding.shiftTimeValue.setTextColor(item.shiftColor)
            binding.shiftStatusIcon.setImageDrawable(item.iconShift)

            binding.drawShift(item)
        }
    }

fun ViewProfileItemBinding.drawShift(item: ProfileEmployeeItem) = with(item) {
    // When shifts are disabled, only the container and the title are hidden; shiftTimeValue keeps
    // whatever a previous bind left in it.
    if (areShiftsEnabled) {
        val shiftBeginValue = beginShift
        val shiftEndValue = endShift

        when (shiftType) {
            // UNKNOWN shows the day-off title and hides the time value; the title itself becomes
            // visible after the when.
            EmployeeShiftType.UNKNOWN -> {
                shiftTimeTitle.text = root.context.getString(R.string.day_off)
                shiftTimeValue.gone()
            }

            // The title is chosen by employeeScreen, and from_to formats the begin and end values.
            // The value is made visible again because an earlier UNKNOWN bind on this recycled
            // holder may have hidden it.
            EmployeeShiftType.ACTIVE, EmployeeShiftType.INACTIVE -> {
                val shiftTitleRes = if (employeeScreen) {
                    R.string.shift
                } else {
                    R.string.your_shift
                }

                shiftTimeTitle.text = root.context.getString(shiftTitleRes)
                shiftTimeValue.text = root.context.getString(
                    R.string.from_to,
                    shiftBeginValue,
                    shiftEndValue,
                )
                shiftTimeValue.visible()
            }

            // EXPECTED renders exactly like ACTIVE and INACTIVE.
            EmployeeShiftType.EXPECTED -> {
                val shiftTitleRes = if (employeeScreen) {
                    R.string.shift
                } else {
                    R.string.your_shift
                }

                shiftTimeTitle.text = root.context.getString(shiftTitleRes)
                shiftTimeValue.text = root.context.getString(
                    R.string.from_to,
                    shiftBeginValue,
                    shiftEndValue,
                )
                shiftTimeValue.visible()
            }
        }

        // Shown after the when, so every shift type ends with the container and title visible.
        shiftContainer.visible()
        shiftTimeTitle.visible()
    } else {
        shiftContainer.gone()
        shiftTimeTitle.gone()
    }
}
