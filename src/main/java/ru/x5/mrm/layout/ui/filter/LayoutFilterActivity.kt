/*
 * Runs the layout filter screen: it turns toolbar, list-row, footer and category-sheet
 * interactions into LayoutFilterUIEvent posts for the view model, and draws each
 * LayoutFilterUIState it gets back. Route events close the screen, return the chosen filters to
 * the caller, or open the category bottom sheet. The caller's starting filters come in, and the
 * result goes out, under the same LAYOUT_FILTERS_DATA_KEY extra.
 */
package ru.x5.mrm.layout.ui.filter

import android.content.Intent

import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.CategorySelectorV1BottomSheet
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.model.LayoutFilterParameters
import ru.x5.mrm.delegates.v1.filter.selectedFilterAdapterDelegate
import ru.x5.mrm.delegates.v1.filter.simpleFilterAdapterDelegate
import ru.x5.mrm.layout.databinding.ActivityLayoutFilterBinding
import ru.x5.mrm.layout.ui.filter.model.FooterButtonType
import ru.x5.mrm.layout.ui.filter.model.LayoutFilterRouteEvent
import ru.x5.mrm.layout.ui.filter.model.LayoutFilterUIEvent
import ru.x5.mrm.layout.ui.filter.model.LayoutFilterUIState
import ru.x5.mrm.resources.mainLazy

class LayoutFilterActivity :
    BaseActivity<LayoutFilterUIEvent, LayoutFilterUIState, LayoutFilterRouteEvent, ActivityLayoutFilterBinding>() {

    /**
     * Built on first use, so the delegate callbacks only post events and hold no list state of
     * their own.
     */
    private val adapter by mainLazy {
        DiffAdapter(
            selectedFilterAdapterDelegate { postEvent(LayoutFilterUIEvent.ClearAll) },
            simpleFilterAdapterDelegate(
                onClick = { filterType ->
                    postEvent(LayoutFilterUIEvent.FilterClick(filterType))
                },
                onClear = { filterType ->
                    postEvent(LayoutFilterUIEvent.FilterClear(filterType))
                },
            )
        )
    }

    override fun setViewModel(): BaseViewModel<LayoutFilterUIEvent, LayoutFilterUIState, LayoutFilterRouteEvent, *> {
        return getViewModel<LayoutFilterViewModel>()
    }

    override fun setViewBinding(): ActivityLayoutFilterBinding {
        return ActivityLayoutFilterBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.itemsRv.adapter = adapter
        // Footer ids are matched against FooterButtonType, the same ids the state manager gives
        // its buttons; any other id is ignored.
        binding.footer.setOnBtnClickListener { buttonId ->
            when (buttonId) {
                FooterButtonType.CLOSE.id -> postEvent(LayoutFilterUIEvent.Close)
                FooterButtonType.APPLY.id -> postEvent(LayoutFilterUIEvent.Apply)
            }
        }

        // Results arrive only when the bottom sheet sets a fragment result under this same request
        // key with the list stored under "resultCategories"; a bundle without that list posts
        // nothing.
        supportFragmentManager.setFragmentResultListener(
            "CategorySelectorV1BottomSheetResult",
            this
        ) { _, bundle ->
            val selectedCategories = bundle.getParcelableArrayList<Category>(
                "resultCategories"
            )
            selectedCategories?.let {
                postEvent(LayoutFilterUIEvent.CategoriesSelected(it))
            }
        }
    }

    override fun onFirstShow() {
        // With no parameters extra in the launching intent, no Load event is posted and the list
        // stays empty until some other event produces state.
        intent.getParcelableExtra<LayoutFilterParameters>(LAYOUT_FILTERS_DATA_KEY)?.let {
            postEvent(LayoutFilterUIEvent.Load(it.categories))
        }
    }

    override fun handleUiData(data: LayoutFilterUIState) {
        // A null field leaves the current adapter items or footer as they were, so a state may
        // update just one of them.
        data.items?.let { adapter.setItems(it) }
        data.footerButtons?.let { binding.footer.setup(it) }
    }

    override fun handleRouteEvent(event: LayoutFilterRouteEvent) {
        when (event) {
            is LayoutFilterRouteEvent.Close -> finish()
            is LayoutFilterRouteEvent.Result -> {
                // The result carries only the selected category ids, mapped from the Category
                // objects in the event, wrapped in a new LayoutFilterParameters.
                setResult(
                    RESULT_OK,
                    Intent().apply {
                        putExtra(
                            LAYOUT_FILTERS_DATA_KEY,
                            LayoutFilterParameters(
                                categories = event.layoutFilters.categories.map { it.id },
                            )
                        )
                    }
                )
                finish()
            }
            is LayoutFilterRouteEvent.OpenCategorySelectorDialog -> {
                // The sheet is opened with the current selection so it can show it pre-checked.
                val sheet = CategorySelectorV1BottomSheet.newInstance(
                    selectedCategories = event.categories
                )
                sheet.show(supportFragmentManager)
            }
        }
    }

    companion object {
        const val LAYOUT_FILTERS_DATA_KEY = "layoutFiltersData"
    }
}
