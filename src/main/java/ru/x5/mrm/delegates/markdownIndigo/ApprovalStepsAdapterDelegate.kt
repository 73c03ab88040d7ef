/*
 * Builds an adapter delegate that draws an ApprovalStepsViewItem as a row of StepView children
 * inside a horizontal scroll, and a card click calls the given callback. Each bind clears and
 * rebuilds the children and remembers the last step that has a title color. After the current
 * layout pass it smooth-scrolls to centre that step.
 */
package ru.x5.mrm.delegates.markdownIndigo

import android.os.Handler
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.core.view.StepView
import ru.x5.mrm.delegates.databinding.ViewApprovalStepsItemBinding

fun approvalStepsAdapterDelegate(onClick: () -> Unit): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<ApprovalStepsViewItem, AdapterItem, ViewApprovalStepsItemBinding>(
        { inflater, parent ->
            ViewBindingInflater(
                ViewApprovalStepsItemBinding::class.java,
                inflater,
                parent
            ).inflate()
        },
        { item, _, _ -> item is ApprovalStepsViewItem },
        block = {
            binding.card.setOnClickListener { onClick() }
            bind {
                // A recycled holder still holds the previous item's step views, so without
                // clearing them the steps would pile up.
                binding.stepContainer.removeAllViews()
                var currentStepPosition = 0
                item.steps.forEachIndexed { i, step ->
                    StepView(context).apply {
                        // The third argument is true for every step except the last.
                        setup(
                            step.title,
                            step.titleColor,
                            i != item.steps.size - 1
                        )
                    }.let {
                        // Later colored steps overwrite earlier ones, so the index ends at the
                        // last step with a non-null color.
                        if (step.titleColor != null) {
                            currentStepPosition = i
                        }
                        binding.stepContainer.addView(it)
                    }
                }
                // An index of 0 means either no colored step or the first one, and in both cases
                // no scroll is made.
                if (currentStepPosition != 0) {
                    // Centre the current step inside the horizontal scroll once laid out
                    Handler().post {
                        // If the child no longer exists when the post runs, the scroll is skipped.
                        val vLeft = binding.stepContainer.getChildAt(currentStepPosition)?.left ?: return@post
                        val vRight = binding.stepContainer.getChildAt(currentStepPosition)?.right ?: return@post
                        val sWidth = binding.scroll.width
                        // With left 300, right 500 and scroll width 400, the offset is (800 − 400)
                        // / 2 = 200, so the child's centre at 400 sits mid-view.
                        binding.scroll.smoothScrollTo((vLeft + vRight - sWidth) / 2, 0)
                    }
                }
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
