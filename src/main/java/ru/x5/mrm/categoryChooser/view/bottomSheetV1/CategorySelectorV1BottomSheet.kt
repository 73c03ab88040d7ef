/*
 * A bottom sheet that lets the user tick categories in a searchable list and hands the ticked ones
 * back as a fragment result. newInstance packs the full and selected id lists into arguments.
 * onViewCreated sends those lists as a Load event, and later ticks, search text and the Done
 * button also go out as UI events. Rendered states arrive in handleUiData and navigation in
 * handleRouteEvent, which either only dismisses or first publishes the selection under RESULT_KEY.
 * Window insets keep the content above the keyboard, and show replaces any sheet already shown
 * under the same tag.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheetV1

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.categoryChooser.databinding.FragmentCategorySelectorV1BottomSheetBinding
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.model.CategorySelectorV1RouteEvent
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.model.CategorySelectorV1UIEvent
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.model.CategorySelectorV1UIState
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.model.FooterButtonTypeV1
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.ktx.getScreenHeightWithoutNavigationAndStatusBar
import ru.x5.mrm.core.ktx.hideKeyboard
import ru.x5.mrm.core.ktx.tweakFitSystemWindows
import ru.x5.mrm.delegates.v1.choice.checkboxRightItemDelegate
import ru.x5.mrm.delegates.v1.dummy.fullScreenDummyMessageAdapterDelegate
import ru.x5.mrm.delegates.v1.dummy.FullScreenDummyMessageItem
import ru.x5.mrm.resources.R

class CategorySelectorV1BottomSheet :
    BaseMVIBottomSheetDialog<
        CategorySelectorV1UIEvent,
        CategorySelectorV1UIState,
        CategorySelectorV1RouteEvent,
        FragmentCategorySelectorV1BottomSheetBinding
        >() {

    /** Калбек для обработки закрытия диалога. */
    private var dismissListener: (() -> Unit)? = null

    override fun setViewModel() = getViewModel<CategorySelectorV1ViewModel>()

    // Built on first access in onViewCreated. The checkbox delegate converts the clicked item's id
    // with toInt, matching the Int category ids passed in through the arguments.
    private val adapter by lazy {
        DiffAdapter(
            fullScreenDummyMessageAdapterDelegate(),
            checkboxRightItemDelegate { categoryId ->
                postEvent(CategorySelectorV1UIEvent.Check(categoryId.toInt()))
            }
        )
    }

    // Inflates without a parent; container and attachToRoot are not used.
    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentCategorySelectorV1BottomSheetBinding.inflate(inflater)

    override fun getTheme() = R.style.BottomSheetDialogThemeV1

    // The cast assumes the base dialog is a BottomSheetDialog and throws ClassCastException
    // otherwise.
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setupDialog(this) { it.tweakFitSystemWindows() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the content's bottom margin to the keyboard inset, for example 0 when the keyboard
        // is hidden and 800 px when it is open, so the list ends above it. The insets are returned
        // unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val keyboardHeight = insets
                .getInsets(WindowInsetsCompat.Type.ime())
                .bottom

            updateContentLayoutMarginBottom(keyboardHeight)
            insets
        }

        // Fixes the root height to the screen height without system bars; with no activity the
        // inflated height stays.
        activity?.getScreenHeightWithoutNavigationAndStatusBar()?.let {
            updateRootLayoutHeight(height = it.toInt())
        }

        binding.itemsRv.adapter = adapter

        // Both lists are required, and a missing one throws NullPointerException naming its key.
        // Without any arguments no Load is sent. newInstance always sets both keys.
        arguments?.let {
            postEvent(
                CategorySelectorV1UIEvent.Load(
                    categories = it.getIntegerArrayList(CATEGORIES_KEY)
                        ?: throw NullPointerException("CATEGORIES_KEY is null"),
                    selectedCategories = it.getIntegerArrayList(SELECTED_CATEGORIES_KEY)
                        ?: throw NullPointerException("SELECTED_CATEGORIES_KEY is null")
                )
            )
        }

        binding.searchTiet.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Sends the whole current text on every change; a null Editable becomes a null
                    // query.
                    postEvent(CategorySelectorV1UIEvent.Search(searchQuery = s?.toString()))
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Not implementation
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Not implementation
                }
            }
        )

        binding.searchTil.setEndIconOnClickListener {
            // setText(null) already fires afterTextChanged with an empty string, so the model gets
            // "" and then the explicit null query below.
            binding.searchTiet.setText(null)
            closeSearch()

            postEvent(CategorySelectorV1UIEvent.Search(searchQuery = null))
        }
        // The end icon is shown again only when focus leaves a non-empty field; this listener
        // never hides it.
        binding.searchTiet.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            val text = (view as TextInputEditText).text
            if (!text.isNullOrEmpty() && !hasFocus) {
                binding.searchTil.isEndIconVisible = true
            }
        }
        binding.searchTiet.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeSearch()
            }
            // Returning true consumes every editor action, but only the search action closes the
            // search.
            true
        }

        binding.footer.setOnBtnClickListener {
            // Only the DONE id is handled; any other button id is ignored.
            when (it) {
                FooterButtonTypeV1.DONE.id -> {
                    postEvent(CategorySelectorV1UIEvent.Done)
                }
            }
        }
    }

    /** Обновить высоту контента. */
    private fun updateRootLayoutHeight(height: Int) {
        binding.root.updateLayoutParams { this.height = height }
    }

    /** Обновить нижний отступ в контенте. */
    private fun updateContentLayoutMarginBottom(bottomMargin: Int) {
        binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.bottomMargin = bottomMargin
        }
    }

    /** Поиск закрыть и скрыть клавиатуру. */
    private fun closeSearch() {
        binding.searchTiet.clearFocus()
        binding.searchTiet.hideKeyboard()
    }

    override fun handleUiData(data: CategorySelectorV1UIState) {
        // A null field in the state leaves that part of the view unchanged. The background turns
        // viewBackgroundV1 only when the first item is the full-screen message; an empty list
        // keeps whiteV1.
        data.items?.let {
            adapter.setItems(it)
            binding.itemsRv.background = ContextCompat.getDrawable(
                binding.itemsRv.context,
                if (it.isNotEmpty() && it.first() is FullScreenDummyMessageItem) {
                    R.color.viewBackgroundV1
                } else {
                    R.color.whiteV1
                }
            )
        }

        data.footerButtons?.let {
            binding.footer.setup(footerButtons = it)
        }
    }

    override fun handleRouteEvent(event: CategorySelectorV1RouteEvent) {
        when (event) {
            is CategorySelectorV1RouteEvent.Close -> {
                dismiss()
            }
            is CategorySelectorV1RouteEvent.Result -> {
                val result = Bundle().apply {
                    // The selection is stored as a parcelable list under RESULT_CATEGORIES_KEY and
                    // set before dismissing, so a listener for RESULT_KEY receives it.
                    putParcelableArrayList(RESULT_CATEGORIES_KEY, ArrayList(event.selectedCategories))
                }
                setFragmentResult(requestKey = RESULT_KEY, result = result)
                dismiss()
            }
        }
    }

    fun show(manager: FragmentManager, dismissListener: (() -> Unit)? = null) {
        (manager.findFragmentByTag(TAG) as? CategorySelectorV1BottomSheet)?.dismiss()
        // Kept only in this field and not in the arguments, so a recreated fragment has no
        // listener.
        this.dismissListener = dismissListener
        show(manager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base handling on every dismissal, including the Close and Result routes.
        dismissListener?.invoke()
    }

    companion object {

        const val RESULT_KEY = "CategorySelectorV1BottomSheetResult"
        const val RESULT_CATEGORIES_KEY = "resultCategories"
        const val TAG = "CategorySelectorV1BottomSheet"

        private const val CATEGORIES_KEY = "categories"
        private const val SELECTED_CATEGORIES_KEY = "selected_categories"

        fun newInstance(
            categories: List<Int> = emptyList(),
            selectedCategories: List<Int>
        ) = CategorySelectorV1BottomSheet().apply {
            val args = Bundle().apply {
                putIntegerArrayList(CATEGORIES_KEY, ArrayList(categories))
                putIntegerArrayList(SELECTED_CATEGORIES_KEY, ArrayList(selectedCategories))
            }
            arguments = args
        }
    }
}
