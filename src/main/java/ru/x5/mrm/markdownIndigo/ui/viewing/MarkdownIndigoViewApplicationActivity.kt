/*
 * Displays one application: the toolbar shows its title and creation date, and a list shows
 * approval steps, headers, product rows and spacers. On first show it posts Load with the
 * application id taken from the launch intent. New state arrives through handleUiData and
 * navigation requests through handleRouteEvent. Tapping the approval steps posts StepsClick, and a
 * StateHistory route opens the state history screen through the router. Product rows expand and
 * collapse locally, without a new state from the view model.
 */
package ru.x5.mrm.markdownIndigo.ui.viewing

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.SimpleItemAnimator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.headerAdapterDelegate
import ru.x5.mrm.core.adapter.spaceAdapterDelegate
import ru.x5.mrm.delegates.markdownIndigo.MarkdownApplicationViewProductViewItem
import ru.x5.mrm.delegates.markdownIndigo.approvalStepsAdapterDelegate
import ru.x5.mrm.delegates.markdownIndigo.markdownApplicationViewProductAdapterDelegate
import ru.x5.mrm.markdownIndigo.databinding.ActivityMarkdownIndigoViewApplicationBinding
import ru.x5.mrm.markdownIndigo.ui.viewing.model.MarkdownIndigoViewApplicationRouteEvent
import ru.x5.mrm.markdownIndigo.ui.viewing.model.MarkdownIndigoViewApplicationUIEvent
import ru.x5.mrm.markdownIndigo.ui.viewing.model.MarkdownIndigoViewApplicationUIState
import ru.x5.mrm.resources.mainLazy

class MarkdownIndigoViewApplicationActivity :
    BaseActivity<
            MarkdownIndigoViewApplicationUIEvent,
            MarkdownIndigoViewApplicationUIState,
            MarkdownIndigoViewApplicationRouteEvent,
            ActivityMarkdownIndigoViewApplicationBinding>() {

    private val router: AppRouter by inject()

    /**
     * Each delegate renders one row type, and the product delegate passes expand and collapse taps
     * to expandOrCollapseItem.
     */
    private val adapter: DiffAdapter by mainLazy {
        DiffAdapter(
            approvalStepsAdapterDelegate {
                postEvent(MarkdownIndigoViewApplicationUIEvent.StepsClick)
            },
            headerAdapterDelegate(),
            markdownApplicationViewProductAdapterDelegate(::expandOrCollapseItem),
            spaceAdapterDelegate()
        )
    }

    /**
     * The row at position it must hold a MarkdownApplicationViewProductViewItem, or the cast
     * throws. The flag is set on the item already in the list, and only that position is rebound,
     * so no new list is submitted.
     */
    private fun expandOrCollapseItem(it: Int, isExpand: Boolean) {
        (adapter.items[it] as MarkdownApplicationViewProductViewItem)
            .apply {
                isExpanded = isExpand
            }
        adapter.notifyItemChanged(it)
    }

    override fun setViewModel(): BaseViewModel<MarkdownIndigoViewApplicationUIEvent, MarkdownIndigoViewApplicationUIState, MarkdownIndigoViewApplicationRouteEvent, *> {
        return getViewModel<MarkdownIndigoViewApplicationViewModel>()
    }

    override fun setViewBinding(): ActivityMarkdownIndigoViewApplicationBinding {
        return ActivityMarkdownIndigoViewApplicationBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Change animations are turned off so that a row rebound after expand or collapse redraws
        // without a cross-fade. The cast assumes the list keeps an animator that is a
        // SimpleItemAnimator.
        binding.itemsRv.apply {
            adapter = this@MarkdownIndigoViewApplicationActivity.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun onFirstShow() {
        // If the extra is missing, getIntExtra returns -1, so Load(-1) is posted when the intent
        // was not built by getIntent.
        postEvent(MarkdownIndigoViewApplicationUIEvent.Load(intent.getIntExtra(APPLICATION_ID_KEY, -1)))
    }

    /**
     * A null field leaves the current toolbar text or list unchanged. For example, a state that
     * carries only items keeps the title that was shown before.
     */
    override fun handleUiData(data: MarkdownIndigoViewApplicationUIState) {
        data.title?.let {
            binding.toolbar.title = it
        }
        data.creationDate?.let {
            binding.toolbar.subtitle = it
        }
        data.items?.let(adapter::setItems)
    }

    override fun handleRouteEvent(event: MarkdownIndigoViewApplicationRouteEvent) {
        when (event) {
            is MarkdownIndigoViewApplicationRouteEvent.StateHistory -> {
                router.openMarkdownIndigoStateHistory(this, event.applicationId)
            }
        }
    }

    companion object {
        private const val APPLICATION_ID_KEY = "applicationId"
        /**
         * Builds the launch intent, storing the id under APPLICATION_ID_KEY, where onFirstShow
         * reads it back.
         */
        fun getIntent(context: Context, applicationId: Int): Intent =
            Intent(context, MarkdownIndigoViewApplicationActivity::class.java)
                .putExtra(APPLICATION_ID_KEY, applicationId)
    }
}
