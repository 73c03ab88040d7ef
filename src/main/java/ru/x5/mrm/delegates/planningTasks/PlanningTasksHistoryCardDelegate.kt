/*
 * Builds an adapter delegate for history card items in an AdapterItem list, inflating the card's
 * view binding once per view holder.
 */
package ru.x5.mrm.delegates.planningTasks

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.delegates.databinding.ViewPlanningTasksHistoryCardBinding

fun planningTasksHistoryCardDelegate(): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<PlanningTasksHistoryCardItem, AdapterItem, ViewPlanningTasksHistoryCardBinding>({ layoutInflater, parent ->
    ViewBindingInflater(
        ViewPlanningTasksHistoryCardBinding::class.java,
        layoutInflater,
        parent
    ).inflate()
}) {
    // Runs on each bind, recycled holders included, so both texts are overwritten every time.
    bind {
        binding.dateTv.text = item.date
        binding.statusTv.text = item.status
    }
}
