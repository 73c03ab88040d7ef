/*
 * Lets the user pick categories from a checkable list, with search and a footer save button, and
 * returns the chosen ones to the caller. User actions become UI events through postEvent, and
 * rendering and navigation happen in handleUiData and handleRouteEvent. onCreate first forwards
 * the intent extras as InitBundle. onFirstShow then posts Load. A Save route event sets the
 * activity result and closes the screen.
 */
package ru.x5.mrm.categoryChooser.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.categoryChooser.databinding.ActivityCategoryListBinding
import ru.x5.mrm.categoryChooser.view.model.CategoryListRouteEvent
import ru.x5.mrm.categoryChooser.view.model.CategoryListUIEvent
import ru.x5.mrm.categoryChooser.view.model.CategoryListUIState
import ru.x5.mrm.core.adapter.checkableCategoryItemDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate

/**
 * Экран выбора категорий
 */
class CategoryListActivity : BaseActivity<
        CategoryListUIEvent,
        CategoryListUIState,
        CategoryListRouteEvent,
        ActivityCategoryListBinding>() {

    /**
     * Built on first use. The checkbox callback forwards the category id and its new checked state
     * as a CategoryClick event.
     */
    private val categoryListAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            checkableCategoryItemDelegate { categoryId, checked ->
                postEvent(CategoryListUIEvent.CategoryClick(categoryId, checked))
            },
            titleAdapterDelegate(),
            emptyDataAdapterDelegate()
        )
    }

    override fun setViewModel(): BaseViewModel<CategoryListUIEvent, CategoryListUIState, CategoryListRouteEvent, *> =
        getViewModel<CategoryListViewModel>()

    override fun setViewBinding(): ActivityCategoryListBinding = ActivityCategoryListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are passed on as they are, and they may be null when the intent carries none.
        postEvent(CategoryListUIEvent.InitBundle(intent.extras))
    }

    override fun initViews() {
        binding.listRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = categoryListAdapter
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.setOnSearchListener { query -> postEvent(CategoryListUIEvent.Search(query)) }
        // Footer buttons report their id. Only SAVE_BTN_ID produces an event, and any other id is
        // ignored.
        binding.footerView.setOnBtnClickListener { btnId ->
            when (btnId) {
                SAVE_BTN_ID -> postEvent(CategoryListUIEvent.Save)
            }
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        postEvent(CategoryListUIEvent.Load)
    }

    override fun handleUiData(data: CategoryListUIState) {
        super.handleUiData(data)
        // A null field means the state carries no change for that part. The list or footer is left
        // as it was rather than cleared.
        data.dataList?.let { dataList -> categoryListAdapter.setItems(dataList) }
        data.footerBtnData?.let { footerData -> binding.footerView.setup(footerData) }
        // The visibility check keeps an already open search field from being reopened each time a
        // state with a query arrives.
        if (data.searchQuery != null && !binding.toolbar.isSearchVisible) {
            binding.toolbar.showSearch(data.searchQuery)
        }
    }

    override fun handleRouteEvent(event: CategoryListRouteEvent) {
        when (event) {
            is CategoryListRouteEvent.Save -> {
                // The result must be set before finish() so the caller gets the chosen categories
                // under CATEGORIES_KEY with RESULT_OK.
                setResult(Activity.RESULT_OK, Intent().putExtra(CATEGORIES_KEY, event.chosenCategories))
                finish()
            }
        }
    }
}

/**
 * Key for extras that are read outside this file, together with CATEGORIES_KEY for the result.
 */
const val INSTRUCTION_TEXT_KEY = "instruction_text_key"
const val CATEGORIES_KEY = "categories_key"
