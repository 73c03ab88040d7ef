/*
 * Shows the status history of one application as a list screen. The screen is opened through
 * getIntent, which puts the application id into the intent. On first show that id is sent to the
 * view model as a Load event. Each state the view model emits is rendered by handing its items to
 * a diff adapter that draws text, application-state and separator rows.
 */
package ru.x5.mrm.markdownIndigo.ui.history

import android.content.Context
import android.content.Intent
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.textAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.delegates.markdownIndigo.markdownApplicationStateItemAdapterDelegate
import ru.x5.mrm.markdownIndigo.databinding.ActivityMarkdownIndigoStateHistoryBinding
import ru.x5.mrm.markdownIndigo.ui.history.model.MarkdownIndigoStateHistoryRouteEvent
import ru.x5.mrm.markdownIndigo.ui.history.model.MarkdownIndigoStateHistoryUIEvent
import ru.x5.mrm.markdownIndigo.ui.history.model.MarkdownIndigoStateHistoryUIState
import ru.x5.mrm.resources.mainLazy

internal class MarkdownIndigoStateHistoryActivity : BaseActivity<
        MarkdownIndigoStateHistoryUIEvent,
        MarkdownIndigoStateHistoryUIState,
        MarkdownIndigoStateHistoryRouteEvent,
        ActivityMarkdownIndigoStateHistoryBinding
        >() {

    // Created on first access; its three delegates cover the text, state and separator items the
    // state manager builds.
    private val adapter: DiffAdapter by mainLazy {
        DiffAdapter(
            textAdapterDelegate(),
            markdownApplicationStateItemAdapterDelegate(),
            separatorAdapterDelegate()
        )
    }

    override fun setViewModel(): BaseViewModel<MarkdownIndigoStateHistoryUIEvent, MarkdownIndigoStateHistoryUIState, MarkdownIndigoStateHistoryRouteEvent, *> = getViewModel<MarkdownIndigoStateHistoryViewModel>()

    override fun setViewBinding(): ActivityMarkdownIndigoStateHistoryBinding = ActivityMarkdownIndigoStateHistoryBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.itemsRv.adapter = adapter
    }

    override fun onFirstShow() {
        // A missing extra yields -1, so a screen started without getIntent still posts Load,
        // asking for id -1.
        postEvent(MarkdownIndigoStateHistoryUIEvent.Load(intent.getIntExtra(APPLICATION_ID_KEY, -1)))
    }

    override fun handleUiData(data: MarkdownIndigoStateHistoryUIState) {
        // A state without items leaves the list unchanged instead of clearing it.
        data.items?.let(adapter::setItems)
    }

    companion object {

        private const val APPLICATION_ID_KEY = "applicationId"

        /**
         * The extra key is private, so starting the screen through this method is what makes the
         * id reach onFirstShow.
         */
        fun getIntent(context: Context, applicationId: Int) = Intent(
            context, MarkdownIndigoStateHistoryActivity::class.java
        ).putExtra(APPLICATION_ID_KEY, applicationId)

    }

}
