/*
 * Shows a write-off filter screen and returns the chosen filter to the screen that started it. On
 * first show it reads the incoming WriteOffFilterParameters from the intent and posts a Load
 * event. Toolbar, footer buttons, chip deletes, checkbox taps and category-sheet results are all
 * turned into WriteOffFilterUIEvent posts to WriteOffFilterViewModel. UI state updates refill the
 * list adapter and the footer. Route events either open the category bottom sheet or put a
 * WriteOffFilterParameters extra in a RESULT_OK intent and finish the activity.
 */
package ru.x5.mrm.writeOff.filter.ui

import android.app.Activity
import android.content.Intent
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.categoryChooser.view.bottomSheet.CategorySelectorBottomSheet
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.spaceAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.model.WriteOffFilterParameters
import ru.x5.mrm.delegates.checkbox.simpleCheckableItemDelegate
import ru.x5.mrm.delegates.filter.filterChipsAdapterDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.writeOff.databinding.ActivityWriteOffFilterBinding
import ru.x5.mrm.writeOff.filter.ui.model.FooterButtonType
import ru.x5.mrm.writeOff.filter.ui.model.WriteOffFilterRouteEvent
import ru.x5.mrm.writeOff.filter.ui.model.WriteOffFilterUIEvent
import ru.x5.mrm.writeOff.filter.ui.model.WriteOffFilterUIState

class WriteOffFilterActivity :
    BaseActivity<WriteOffFilterUIEvent, WriteOffFilterUIState, WriteOffFilterRouteEvent, ActivityWriteOffFilterBinding>() {

    override fun setViewModel(): BaseViewModel<WriteOffFilterUIEvent, WriteOffFilterUIState, WriteOffFilterRouteEvent, *> =
        getViewModel<WriteOffFilterViewModel>()

    override fun setViewBinding() = ActivityWriteOffFilterBinding.inflate(layoutInflater)

    /**
     * One adapter holds every row type the state manager builds: separator, filter chips,
     * checkable item and space.
     */
    private val adapter: DiffAdapter by mainLazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            filterChipsAdapterDelegate(
                onClick = { postEvent(WriteOffFilterUIEvent.FilterClick(it)) },
                onDeleteChip = { filterType, id ->
                    postEvent(WriteOffFilterUIEvent.FilterChipDeleted(filterType, id.toInt()))
                }
            ),
            simpleCheckableItemDelegate {
                // The tapped item's id is converted to Int; the state manager gives these rows
                // WriteOffType ids, so the posted value names a write-off type.
                postEvent(WriteOffFilterUIEvent.CheckboxClicked(it.toInt()))
            },
            spaceAdapterDelegate()
        )
    }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            postEvent(WriteOffFilterUIEvent.Back)
        }

        binding.itemsRv.adapter = adapter
        // Footer ids other than RESET and SHOW fall through the when and post nothing.
        binding.footerView.setOnBtnClickListener { id ->
            when (id) {
                FooterButtonType.RESET.id -> postEvent(WriteOffFilterUIEvent.Reset)
                FooterButtonType.SHOW.id -> postEvent(WriteOffFilterUIEvent.Show)
            }
        }

        // Registered with this activity as lifecycle owner, so results are delivered only while it
        // is at least started. A bundle without the category list posts no event, and the previous
        // selection stays as it was.
        supportFragmentManager.setFragmentResultListener("CategorySelectorBottomSheetResult", this) { _, bundle ->
            val result = bundle.getParcelableArrayList<Category>("resultCategories")
            if (result != null) {
                postEvent(WriteOffFilterUIEvent.CategoriesSelected(result))
            }
        }
    }

    override fun onFirstShow() {
        // If the extra is missing, no Load is posted and the list stays empty. Null category or
        // type lists become empty lists before loading.
        val filter = intent.getParcelableExtra<WriteOffFilterParameters>(WRITE_OFF_FILTERS_DATA_KEY)
        filter?.let {
            val categories = it.categories ?: emptyList()
            val types = it.writeOffTypes ?: emptyList()
            postEvent(WriteOffFilterUIEvent.Load(categories, types))
        }
    }

    override fun handleUiData(data: WriteOffFilterUIState) {
        // A null field leaves that part of the screen as it was, so a state can update only the
        // list or only the footer.
        data.items?.let { adapter.setItems(it) }
        data.footerData?.let { footerData -> binding.footerView.setup(footerData) }
    }

    override fun handleRouteEvent(event: WriteOffFilterRouteEvent) {
        when (event) {
            is WriteOffFilterRouteEvent.Close -> {
                val returnIntent = Intent()
                // Close still returns RESULT_OK, but with both filter lists set to null.
                returnIntent.putExtra(WRITE_OFF_FILTERS_DATA_KEY, WriteOffFilterParameters(null, null))
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
            is WriteOffFilterRouteEvent.OpenCategorySelectorDialog -> {
                val bottomSheet = CategorySelectorBottomSheet.newInstance(event.categories)
                bottomSheet.show(supportFragmentManager)
            }
            is WriteOffFilterRouteEvent.Result -> {
                val returnIntent = Intent()
                // Only category ids go back to the caller, not the full Category objects.
                val categories = event.filters.categories.map { it.id }
                val types = event.filters.writeOffTypes
                returnIntent.putExtra(WRITE_OFF_FILTERS_DATA_KEY, WriteOffFilterParameters(categories, types))
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        }
    }

    companion object {
        const val WRITE_OFF_FILTERS_DATA_KEY = "write_off_filters_data_key"
    }
}
