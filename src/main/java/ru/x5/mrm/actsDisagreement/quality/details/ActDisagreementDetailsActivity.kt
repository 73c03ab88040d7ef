/*
 * Shows the details of one disagreement act as a list under a toolbar. The act id travels as an
 * intent extra set by getIntent, and on first show it is posted to the view model as a Load event.
 * Each UI state then updates the toolbar title and subtitle and replaces the list items. A Login
 * route event opens the GK auth screen through an activity result launcher, and a positive result
 * posts GkAuthSuccess so the view model loads the act again.
 */
package ru.x5.mrm.actsDisagreement.quality.details

import android.content.Context
import android.content.Intent
import coil3.ImageLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.actsDisagreement.databinding.ActivityActDisagreementDetailsBinding
import ru.x5.mrm.actsDisagreement.quality.details.model.ActDisagreementDetailsRouteEvent
import ru.x5.mrm.actsDisagreement.quality.details.model.ActDisagreementDetailsUIEvent
import ru.x5.mrm.actsDisagreement.quality.details.model.ActDisagreementDetailsUIState
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.layoutManager.AdapterItemProvider
import ru.x5.mrm.core.adapter.layoutManager.FormComponentLayoutManager
import ru.x5.mrm.delegates.v1.actsDisagreement.defectAdapterDelegate
import ru.x5.mrm.delegates.v1.separator.simpleSeparatorDelegate
import ru.x5.mrm.delegates.v1.separator.titleSeparatorDelegate
import ru.x5.mrm.delegates.v1.text.fieldAdapterDelegate

internal class ActDisagreementDetailsActivity : BaseActivity<
    ActDisagreementDetailsUIEvent,
    ActDisagreementDetailsUIState,
    ActDisagreementDetailsRouteEvent,
    ActivityActDisagreementDetailsBinding
    >() {

    companion object {
        /**
         * Extra key shared by getIntent, which writes the id, and onFirstShow, which reads it
         * back.
         */
        private const val ACT_ID = "act_id"
        fun getIntent(context: Context, actId: Long) =
            Intent(context, ActDisagreementDetailsActivity::class.java).apply {
                putExtra(ACT_ID, actId)
            }
    }

    // Lazy because the gkImageLoader delegate is declared below and is not yet set while fields
    // initialize, so building the adapter eagerly here would fail; the adapter is first built in
    // initViews. The delegates set which item types the list can show.
    private val itemsAdapter by lazy {
        DiffAdapter(
            fieldAdapterDelegate(), simpleSeparatorDelegate(), titleSeparatorDelegate(),
            defectAdapterDelegate(gkImageLoader)
        )
    }
    private val router: AppRouter by inject()
    private val gkImageLoader: ImageLoader by inject()
    // Registered as a field initializer so it happens while the activity is constructed, before it
    // starts, as the result API requires. A false result does nothing and leaves the screen as it
    // was.
    private val openGkAuth = registerForActivityResult(router.contractGKAuth()) {
        if (it) {
            postEvent(ActDisagreementDetailsUIEvent.GkAuthSuccess)
        }
    }

    override fun setViewModel()
        : BaseViewModel<ActDisagreementDetailsUIEvent, ActDisagreementDetailsUIState, ActDisagreementDetailsRouteEvent, *>
        = getViewModel<ActDisagreementDetailsViewModel>()

    override fun setViewBinding() = ActivityActDisagreementDetailsBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        binding.toolbar.setNavigationOnClickListener { finish() }
        with(binding.itemsRv) {
            // The layout manager asks for the adapter item at each position; the cast throws if
            // any list item is not an AdapterItem.
            layoutManager = FormComponentLayoutManager(
                adapterItemProvider = object: AdapterItemProvider {
                    override fun getAdapterItem(position: Int) =
                        itemsAdapter.items[position] as AdapterItem
                },
                context = context
            )
            adapter = itemsAdapter
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // If the extra is missing, -1 is sent, the same value the view model holds before any
        // Load.
        postEvent(ActDisagreementDetailsUIEvent.Load(intent.getLongExtra(ACT_ID, -1L)))
    }

    override fun handleRouteEvent(event: ActDisagreementDetailsRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            ActDisagreementDetailsRouteEvent.Login -> openGkAuth.launch(Any())
        }
    }

    override fun handleUiData(data: ActDisagreementDetailsUIState) {
        super.handleUiData(data)
        // A null field leaves that part of the screen unchanged, so a state can update only the
        // toolbar or only the list.
        data.title?.let { binding.toolbar.title = it }
        data.subtitle?.let { binding.toolbar.subtitle = it }
        data.items?.let { itemsAdapter.setItems(it) }
    }

}
