/*
 * Turns a MaterialToolbar into a two-mode bar. Normally it shows its navigation icon and menu.
 * Tapping a chosen search menu item switches to a search card holding a SearchView and hides the
 * icon, the start inset and every menu item. The original icon and start inset are captured at
 * construction so that hideSearch can restore them. Query changes and submits go to one callback
 * set through setOnSearchListener, and closing the SearchView hides the card and sends null. The
 * query listener is attached only while search is shown.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.iterator
import com.google.android.material.appbar.MaterialToolbar
import ru.x5.mrm.core.R
import ru.x5.mrm.core.databinding.ViewSearchToolbarBinding

class SearchToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialToolbar(context, attrs, defStyleAttr) {

    private val binding: ViewSearchToolbarBinding =
        ViewSearchToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Found from the searchMenuItem XML attribute; the toolbar's menu must already contain that
     * item when init runs, otherwise construction throws.
     */
    private var searchMenuItem: MenuItem
    private val navigationIconDrawable: Drawable?
    private val contentInsetStartValue: Int
    /**
     * Receives the query text, or null when the SearchView is closed.
     */
    private var listener: ((String?) -> Unit)? = null

    var isSearchVisible: Boolean = false
        private set

    init {
        // Captured before any toggle runs, so these keep the configured icon and inset that hiding
        // search puts back.
        navigationIconDrawable = navigationIcon
        contentInsetStartValue = contentInsetStart

        var searchMenuItemResource = 0
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.SearchToolbarView, 0, 0)

            // getResourceIdOrThrow throws if searchMenuItem is not set in XML.
            searchMenuItemResource =
                ta.getResourceIdOrThrow(R.styleable.SearchToolbarView_searchMenuItem)

            val searchHintId = ta.getString(R.styleable.SearchToolbarView_searchHint)
            binding.viewSearchToolbarSearchView.queryHint = searchHintId

            // Falls back to transparent when the attribute is absent.
            val backgroundColor = ta.getColor(
                R.styleable.SearchToolbarView_backgroundColor,
                context.getColor(android.R.color.transparent)
            )
            setBackgroundColor(backgroundColor)

            ta.recycle()
        }

        fixSearchViewMargins()

        searchMenuItem = (menu ?: throw NullPointerException("no menu"))
            .findItem(searchMenuItemResource)
            ?: throw NullPointerException("no search menu item")
        // Opens search with an empty query and consumes the click.
        searchMenuItem.setOnMenuItemClickListener {
            showSearch("")
            return@setOnMenuItemClickListener true
        }

        // Returning true overrides the SearchView's own close handling; the callback gets null to
        // mark that search ended.
        binding.viewSearchToolbarSearchView.setOnCloseListener {
            hideSearch()
            listener?.invoke(null)
            return@setOnCloseListener true
        }
    }

    fun setOnSearchListener(listener: (String?) -> Unit) {
        this.listener = listener
    }

    fun showSearch(searchQuery: String) {
        binding.viewSearchToolbarSearchView.apply {
            // Iconified-by-default is turned on here and off in hideSearch; setting isIconified to
            // false at the end expands the field.
            setIconifiedByDefault(true)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    listener?.invoke(query)
                    // Returning false leaves the SearchView's default submit action in place.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    listener?.invoke(newText)
                    return true
                }
            })
        }
        toggleNavigationIconVisibility(false)
        toggleMenuItemsVisibility(false)

        binding.viewSearchToolbarCard.visibility = VISIBLE

        // The inner text field is looked up by AppCompat's id; the no-fullscreen flag stops a
        // landscape keyboard from taking over the screen, and setText prefills the query.
        binding.viewSearchToolbarSearchView.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
            .apply {
                imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
                setText(searchQuery)
            }

        binding.viewSearchToolbarSearchView.isIconified = false
        isSearchVisible = true
    }

    /**
     * Only controls whether search is offered: true makes the item visible but does not open
     * search. For false, hideSearch first shows every menu item, and then the search item alone is
     * hidden again, so this order matters.
     */
    fun setSearchModeActivated(isActive: Boolean) {
        if (!isActive) hideSearch()
        toggleSearchMenuItemVisibility(isActive)
    }

    fun clear() {
        hideSearch()
    }

    fun setSearchHint(@StringRes hint: Int) {
        binding.viewSearchToolbarSearchView.queryHint = context.getString(hint)
    }

    /**
     * Removing the query listener keeps later text events from reaching the callback while search
     * is hidden.
     */
    private fun hideSearch() {
        binding.viewSearchToolbarSearchView.apply {
            setIconifiedByDefault(false)
            setOnQueryTextListener(null)
        }
        toggleNavigationIconVisibility(true)
        toggleMenuItemsVisibility(true)
        binding.viewSearchToolbarCard.visibility = GONE
        isSearchVisible = false
    }

    private fun fixSearchViewMargins() {
        val searchEditFrame: LinearLayout =
            binding.viewSearchToolbarSearchView.findViewById(androidx.appcompat.R.id.search_edit_frame)
        (searchEditFrame.layoutParams as LinearLayout.LayoutParams).apply {
            marginStart = 0
            marginEnd = 0
        }
    }

    private fun toggleNavigationIconVisibility(isVisible: Boolean) {
        // A zero start inset while the icon is hidden lets the search card begin at the toolbar's
        // start edge; the right inset is passed through unchanged.
        setContentInsetsAbsolute(
            if (isVisible) contentInsetStartValue else 0, contentInsetRight
        )
        navigationIcon = if (isVisible) navigationIconDrawable else null
    }

    private fun toggleMenuItemsVisibility(isVisible: Boolean) {
        // Covers every item, the search item included.
        menu.iterator().forEach { it.isVisible = isVisible }
    }

    private fun toggleSearchMenuItemVisibility(isVisible: Boolean) {
        searchMenuItem.isVisible = isVisible
    }
}
