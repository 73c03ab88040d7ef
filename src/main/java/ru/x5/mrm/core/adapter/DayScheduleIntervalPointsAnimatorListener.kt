/*
 * Listens to an animator tied to one day schedule interval row. When the animation finishes, it
 * snaps the points container's alpha to fully visible or fully hidden, matching the expanded flag
 * on the holder's item; start, cancel and repeat events do nothing.
 */
package ru.x5.mrm.core.adapter

import android.animation.Animator
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.x5.mrm.core.adapter.model.DayScheduleIntervalViewItem
import ru.x5.mrm.core.databinding.ViewDayScheduleIntervalItemBinding

class DayScheduleIntervalPointsAnimatorListener(
    private val holder: AdapterDelegateViewBindingViewHolder<DayScheduleIntervalViewItem, ViewDayScheduleIntervalItemBinding>,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    // Settles the points container's alpha to match the item's expanded state.
    override fun onAnimationEnd(animation: Animator) {
        // The item is read when the animation ends, not when it starts, so an expanded-state
        // change made mid-animation decides the final alpha.
        holder.binding.pointsContainer.alpha = if (holder.item.isExpanded) 1f else 0f
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
