/*
 * Builds the list delegate that shows StatisticCheckExpirationDetailItem rows through view
 * binding. It claims only items of that type. On each bind it fills the title, name and created
 * date, and shows the end label and expiry date only when they are present.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.databinding.ViewStatisticCheckExpirationDetailItemBinding
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.resources.R

fun statisticCheckExpirationDetailItemAdapterDelegate(): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<StatisticCheckExpirationDetailItem, AdapterItem, ViewStatisticCheckExpirationDetailItemBinding>(
    ::inflate,
    { item, _, _ ->
        item is StatisticCheckExpirationDetailItem
    }
) {
    bind {
        binding.run {
            titleTv.text = item.title
            assignedToTv.text = item.name
            stateTv.run {
                // The text is still set to an empty string when the label is hidden, so a recycled
                // view does not keep the previous row's text.
                isVisible = item.endString != null
                text = item.endString ?: ""
                val colorId = item.endStringColor
                // With no color given, the label falls back to textPrimary, which resets any color
                // left over from an earlier row in a reused holder.
                if (colorId == null) {
                    setTextColor(getColor(R.color.textPrimary))
                } else {
                    setTextColor(getColor(colorId))
                }
            }
            createdAtTv.text = item.date
            stackDateTv.run {
                // If dateExpire is null the expiry view is hidden and its text cleared.
                isVisible = item.dateExpire != null
                text = item.dateExpire ?: ""
            }
        }
    }
}
