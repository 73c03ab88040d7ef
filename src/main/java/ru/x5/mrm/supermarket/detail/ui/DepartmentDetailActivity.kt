/*
 * Screen that shows one department's categories as a checkable list, with search and a save
 * footer. User actions become DetailUIEvents posted to the view model, which replies with
 * DetailUIState snapshots and route events such as Finish. The department id arrives as an intent
 * extra, and loading begins on first show.
 */
package ru.x5.mrm.supermarket.detail.ui

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.checkableCategoryItemDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.supermarket.databinding.ActivityDepartmentDetailBinding
import ru.x5.mrm.supermarket.detail.ui.model.DetailRouteEvent
import ru.x5.mrm.supermarket.detail.ui.model.DetailRouteEvent.Finish
import ru.x5.mrm.supermarket.detail.ui.model.DetailUIEvent
import ru.x5.mrm.supermarket.detail.ui.model.DetailUIEvent.CategoryClick
import ru.x5.mrm.supermarket.detail.ui.model.DetailUIEvent.LoadDepartment
import ru.x5.mrm.supermarket.detail.ui.model.DetailUIEvent.Save
import ru.x5.mrm.supermarket.detail.ui.model.DetailUIEvent.Search
import ru.x5.mrm.supermarket.detail.ui.model.DetailUIState

class DepartmentDetailActivity : BaseActivity<
        DetailUIEvent,
        DetailUIState,
        DetailRouteEvent,
        ActivityDepartmentDetailBinding>() {

    companion object {
        /**
         * Extra key shared by getIntent and onFirstShow; both must use the same key.
         */
        private const val DEPARTMENT_ID_KEY = "department_id_key"

        fun getIntent(context: Context, departmentId: Int) =
            Intent(context, DepartmentDetailActivity::class.java)
                .putExtra(DEPARTMENT_ID_KEY, departmentId)
    }

    /**
     * Created lazily on first use, which is after initViews has attached it to the list. Checkbox
     * toggles are sent as CategoryClick events, so the view model owns the checked state.
     */
    private val categoryListAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            checkableCategoryItemDelegate { id, isChecked ->
                postEvent(CategoryClick(id, isChecked))
            },
            titleAdapterDelegate(),
            emptyDataAdapterDelegate()
        )
    }

    override fun initViews() {
        super.initViews()
        binding.listRv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = categoryListAdapter
        }
        // Save can be posted both from a click on the whole footer and from its button callback.
        binding.saveFooterView.setOnClickListener { postEvent(Save) }
        // Only the result code -1 triggers saving
        binding.saveFooterView.setOnBtnClickListener { state ->
            if (state == -1) postEvent(Save)
        }
        // Each search callback sends the query as it is, with no filtering here.
        binding.toolbar.setOnSearchListener { query -> postEvent(Search(query)) }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setViewModel(): BaseViewModel<DetailUIEvent, DetailUIState, DetailRouteEvent, *> =
        getViewModel<DepartmentDetailViewModel>()

    override fun setViewBinding(): ActivityDepartmentDetailBinding =
        ActivityDepartmentDetailBinding.inflate(layoutInflater)

    override fun onFirstShow() {
        super.onFirstShow()
        // This is null only when the intent has no extras; with extras but no key, Bundle.getInt
        // gives 0.
        val departmentId = intent.extras?.getInt(DEPARTMENT_ID_KEY)
        postEvent(LoadDepartment(departmentId))
    }

    override fun handleRouteEvent(event: DetailRouteEvent) {
        super.handleRouteEvent(event)
        // Only Finish is handled; any other route event is left to the base class.
        when (event) {
            is Finish -> finish()
        }
    }

    override fun handleUiData(data: DetailUIState) {
        super.handleUiData(data)
        // A null field leaves that part of the screen unchanged, so a state can update only some
        // of the views.
        data.title?.let { binding.toolbar.setTitle(it) }
        data.footerButtonData?.let { binding.saveFooterView.setup(it) }
        data.items?.let { categoryListAdapter.setItems(it) }
        // Search is opened only when it is hidden, so a state that repeats the query does not
        // reopen it.
        if (data.searchQuery != null && !binding.toolbar.isSearchVisible) {
            binding.toolbar.showSearch(data.searchQuery)
        }
    }
}
