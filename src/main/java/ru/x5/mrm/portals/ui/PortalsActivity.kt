/*
 * Screen that lists portal links and opens a chosen one in a browser, with a file-level opt-in for
 * the internal Koin calls getKoinScope and resolveViewModel. Each time it is shown it posts
 * LoadPortals to PortalsViewModel. State updates arrive in handleUiData, and their items go into a
 * DiffAdapter. Link taps are posted back as Link events, and OpenLink route events are handed to
 * BrowserDelegate. The list uses one column on small phones and a two-column grid with dividers
 * otherwise.
 */
@file:OptIn(KoinInternalApi::class)

package ru.x5.mrm.portals.ui

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.linkWithTitleAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.delegates.BrowserDelegate
import ru.x5.mrm.core.ktx.isSmallPhone
import ru.x5.mrm.portals.R
import ru.x5.mrm.portals.databinding.PortalsActivityBinding
import ru.x5.mrm.portals.ui.model.PortalsRouteEvent
import ru.x5.mrm.portals.ui.model.PortalsUIEvent
import ru.x5.mrm.portals.ui.model.PortalsUIState

class PortalsActivity : BaseActivity<PortalsUIEvent, PortalsUIState, PortalsRouteEvent, PortalsActivityBinding>() {

    /**
     * Resolved from the activity's Koin scope on the first route event that needs it, not at
     * creation.
     */
    private val browserDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<BrowserDelegate>() }

    private val portalsAdapter by lazy { createPortalsAdapter() }

    /**
     * Built with this activity's own viewModelStore and Koin scope, without a qualifier or
     * parameters.
     */
    override fun setViewModel(): BaseViewModel<PortalsUIEvent, PortalsUIState, PortalsRouteEvent, *> =
        resolveViewModel(
            vmClass = PortalsViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    override fun setViewBinding(): PortalsActivityBinding =
        PortalsActivityBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()

        binding.portalsRv.apply {
            // Small phones get a single column with no decoration, since separators come as list
            // items there.
            if (context.isSmallPhone()) {
                layoutManager = LinearLayoutManager(binding.portalsRv.context)
            } else {
                // Two columns; the divider drawable is drawn along the grid's orientation.
                val layout = GridLayoutManager(binding.portalsRv.context, 2)
                layoutManager = layout
                addItemDecoration(
                    DividerItemDecoration(
                        binding.portalsRv.context,
                        layout.orientation
                    ).apply {
                        setDrawable(resources.getDrawable(R.drawable.shape_divider, null))
                    }
                )
            }
            adapter = portalsAdapter
        }
        // A tap anywhere on the toolbar acts as back.
        binding.toolbar.setOnClickListener { onBackPressed() }
    }

    override fun onShow() {
        super.onShow()

        // Posted on every show, not only the first, so the list is requested again after returning
        // to the screen.
        postEvent(PortalsUIEvent.LoadPortals)
    }

    override fun handleRouteEvent(event: PortalsRouteEvent) {
        super.handleRouteEvent(event)

        when (event) {
            is PortalsRouteEvent.OpenLink -> {
                browserDelegate.open(event.uri)
            }
        }
    }

    override fun handleUiData(data: PortalsUIState) {
        super.handleUiData(data)

        // A state with null items leaves the current list in place instead of clearing it.
        data.items?.let(::updateItems)
    }

    private fun updateItems(list: List<AdapterItem>) {
        portalsAdapter.setItems(list)
    }

    /**
     * Separator items and link items each get their own delegate; a tapped link is sent back as a
     * Link event carrying the tapped value.
     */
    private fun createPortalsAdapter() = DiffAdapter(
        separatorAdapterDelegate(),
        linkWithTitleAdapterDelegate { postEvent(PortalsUIEvent.Link(it)) }
    )
}
