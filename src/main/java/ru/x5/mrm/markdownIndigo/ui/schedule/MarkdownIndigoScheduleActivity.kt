/*
 * Shows a schedule as a list backed by a diff adapter and driven by its view model. The activity
 * hands the base class the view model and the inflated binding. initViews wires the toolbar back
 * action and attaches the adapter, onFirstShow posts a Load event, and handleUiData pushes each
 * received item list into the adapter.
 */
package ru.x5.mrm.markdownIndigo.ui.schedule

import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.textAdapterDelegate
import ru.x5.mrm.delegates.table.dataTableRowAdapterDelegate
import ru.x5.mrm.markdownIndigo.databinding.ActivityMarkdownIndigoScheduleBinding
import ru.x5.mrm.markdownIndigo.ui.schedule.model.MarkdownIndigoScheduleRouteEvent
import ru.x5.mrm.markdownIndigo.ui.schedule.model.MarkdownIndigoScheduleUIEvent
import ru.x5.mrm.markdownIndigo.ui.schedule.model.MarkdownIndigoScheduleUIState
import ru.x5.mrm.resources.mainLazy

class MarkdownIndigoScheduleActivity :
    BaseActivity<MarkdownIndigoScheduleUIEvent, MarkdownIndigoScheduleUIState, MarkdownIndigoScheduleRouteEvent, ActivityMarkdownIndigoScheduleBinding>() {

    override fun setViewModel(): BaseViewModel<MarkdownIndigoScheduleUIEvent, MarkdownIndigoScheduleUIState, MarkdownIndigoScheduleRouteEvent, *> =
        getViewModel<MarkdownIndigoScheduleViewModel>()

    override fun setViewBinding(): ActivityMarkdownIndigoScheduleBinding =
        ActivityMarkdownIndigoScheduleBinding.inflate(layoutInflater)

    /**
     * One adapter combines the three delegates, so items handled by any of them can share the same
     * list.
     */
    private val adapter by mainLazy {
        DiffAdapter(
            textAdapterDelegate(),
            dataTableRowAdapterDelegate(),
            emptyDataAdapterDelegate(),
        )
    }

    override fun initViews() {
        super.initViews()

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.itemsRv.adapter = adapter
    }

    /**
     * Load is posted here rather than in initViews, so the data request is tied to the screen's
     * first showing.
     */
    override fun onFirstShow() {
        postEvent(MarkdownIndigoScheduleUIEvent.Load)
    }

    override fun handleUiData(data: MarkdownIndigoScheduleUIState) {
        // A null item list leaves the adapter's current rows as they are instead of clearing them.
        data.items?.let(adapter::setItems)
    }
}
