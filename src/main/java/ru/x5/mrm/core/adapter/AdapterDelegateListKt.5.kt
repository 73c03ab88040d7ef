package ru.x5.mrm.core.adapter

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import androidx.core.animation.addListener
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.AttachmentItem
import ru.x5.mrm.core.adapter.model.DayScheduleIntervalViewItem
import ru.x5.mrm.core.adapter.model.FilterItem
import ru.x5.mrm.core.databinding.ViewAttachmentDeleteItemBinding
import ru.x5.mrm.core.databinding.ViewDayScheduleIntervalItemBinding
import ru.x5.mrm.core.databinding.ViewFilterGroupItemBinding
import ru.x5.mrm.core.ktx.drawable
import ru.x5.mrm.resources.R

/**
 * filterItemDelegateLambda блок делегата элемента фильтра:
 * при привязке настраивает группу кнопок фильтра по данным элемента
 * */
private fun filterItemDelegateLambda(
    filterButtonClick: (filter: FilterItem.Button, filterItem: FilterItem) -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<FilterItem, ViewFilterGroupItemBinding>
) {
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
        // The listeners are set once per holder and read item when clicked, so they always use the
        // item bound at that moment.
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
            binding.iconIv.setImageDrawable(drawable(context,iconRes))
        }
    }

fun dayScheduleIntervalItemDelegate(
    expandOrCollapseItem: (position: Int, newExpanded: Boolean) -> Unit,
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<DayScheduleIntervalViewItem, AdapterItem, ViewDayScheduleIntervalItemBinding>(
        { layoutInflater, root -> ViewDayScheduleIntervalItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // One short system duration is shared by the title colour animators and the whole set.
        val duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        // The animators are created once per view holder and reused on every bind, so they always
        // target this holder's arrow.
        val expandArrow =
            AnimatorInflater.loadAnimator(context, R.animator.expand_arrow).apply {
                setTarget(binding.expandButtonIv)
            }

        val collapseArrow = AnimatorInflater.loadAnimator(context, R.animator.collapse_arrow).apply {
            setTarget(binding.expandButtonIv)
        }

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

        val pointsAdapter = ListDelegationAdapter(textIconItemDelegate())

        binding.pointsRv.adapter = pointsAdapter

        // The click handler only reports the position and the toggled flag. The new look appears
        // once the item is bound again with the changed isExpanded.
        binding.titleContainer.setOnClickListener {
            expandOrCollapseItem.invoke(adapterPosition, !item.isExpanded)
        }

        bind {
            // A null icon leaves whatever drawable a recycled view already had.
            item.icon?.let {
                binding.clockIv.setImageDrawable(drawable(context,it))
            }
            val interval = "${item.intervalStart} - ${item.intervalEnd}"
            binding.intervalTv.text = interval

            binding.titleTv.text = item.title
            item.points?.let {
                // ListDelegationAdapter does not diff, so the whole list is redrawn. When points
                // is null, a recycled holder keeps the previous list.
                pointsAdapter.items = it
                pointsAdapter.notifyDataSetChanged()
            }

            binding.bg.background = drawable(context,item.backgroundColor ?: R.color.greyLight)

            // Состояние раскрытия изменилось: переход анимируется
            if(binding.pointsContainer.isVisible != item.isExpanded) {
                binding.pointsContainer.alpha =
                    if (item.isExpanded) 0f
                    else 1f

                binding.pointsContainer.isVisible = item.isExpanded

                AnimatorSet().let { set ->
                    set.duration = duration
                    // ofArgb blends the colours per ARGB channel. Expanding goes from white to the
                    // item colour (greyLight when null), and collapsing goes the other way.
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
                        else whiteToTextPrimary
                    )
                    // The arrow tint changes only when the set ends, so the arrow keeps its old
                    // tint while it rotates.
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
                // Same end colours as the animated branch: the item colour when expanded, white
                // when collapsed.
                binding.titleContainer.background =
                    if(item.isExpanded) drawable(context,item.backgroundColor ?: R.color.greyLight)
                    else context.getDrawable(R.color.white)

                binding.expandButtonIv.rotation = if(item.isExpanded) 270f else 90f
                binding.expandButtonIv.imageTintList =
                    ColorStateList.valueOf(
                        getColor(
                            if(item.isExpanded) R.color.white else R.color.greyLight
                        )
                    )

                // Matches the end values of textPrimaryToWhite and whiteToTextPrimary.
                binding.titleTv.setTextColor(
                    getColor(
                        if(item.isExpanded) R.color.white else R.color.textPrimary
                    )
                )
            }
        }
    }
