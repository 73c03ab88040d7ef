/*
 * Builds and holds the UI state of a department detail screen that lists categories.
 * updateCategories splits the categories into active and other ones by id and filters the others
 * by the search query already kept in state. It then lays both groups out through createList as
 * adapter items and sets whether the save button is enabled. Each update writes the full state and
 * also returns a ResultWrapper.Data holding a partial state for the screen. saveToStateSearchQuery
 * must run before updateCategories for a query to take effect, and the title stored by updateTitle
 * is carried into later category results.
 */
package ru.x5.mrm.supermarket.detail.ui.model

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CategoryItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.ktx.isEqualNotOrderedLists
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.supermarket.detail.domain.Category

class DetailStateManager(
    resourceDelegate: ResourceDelegate,
    userProvider: UserProvider
) : BaseStateManager<DetailUIState>() {

    private val save by resourceDelegate.lazyString(R.string.save)
    private val emptyMessage by resourceDelegate.lazyString(R.string.add_category_to_department)
    private val activeTitle by resourceDelegate.lazyString(R.string.department_categories)
    private val inactiveTitle by resourceDelegate.lazyString(R.string.another_categories)
    private val titleTopMargin by resourceDelegate.lazyDimension(ru.x5.mrm.supermarket.R.dimen.title_top_margin)
    private val activeCategoriesTopMargin by resourceDelegate.lazyDimension(ru.x5.mrm.supermarket.R.dimen.active_categories_message_top_margin)
    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    /**
     * The non-null assertion makes construction throw if the user provider returns no role.
     */
    private val role: Role = userProvider.getRole()!!
    /**
     * The button has id -1 and isEnabled false, so save starts disabled until updateCategories
     * sees a change.
     */
    private val saveBtn by mainLazy { ButtonData(-1, save, R.drawable.ic_save, false) }

    /**
     * The initial state has only the save button footer; title, items and query are null.
     */
    override var state = DetailUIState(footerButtonData = FooterData(listOf(saveBtn)))

    /**
     * The stored state keeps its other fields, but the returned state holds only the title.
     */
    fun updateTitle(title: String): ResultWrapper.Data<DetailUIState> {
        state = state.copy(title = title)
        return ResultWrapper.Data(DetailUIState(title = title))
    }

    fun updateCategories(
        defaultIds: List<Int>,
        activeIds: List<Int>,
        categories: List<Category>,
    ): ResultWrapper.Data<DetailUIState> {
        val activeCategories = mutableListOf<CategoryItem>()
        val inactiveCategories = mutableListOf<CategoryItem>()
        categories.forEach { category ->
            val query = state.searchQuery
            // Active categories are listed whatever the search query is; only the other categories
            // are filtered.
            if (activeIds.contains(category.id)) {
                // Categories that are active by default carry no check mark
                activeCategories.add(
                    CategoryItem(
                        id = category.id,
                        isChecked = true.takeIf { !defaultIds.contains(category.id) },
                        name = category.name,
                        isEnabled = role.isDirectorsGroup()
                    )
                )
                return@forEach
            }
            // With a query set, a non-active category appears only if its name contains the query,
            // ignoring case; without a query, every non-active category is listed.
            if (query != null) {
                if (category.name.contains(query, ignoreCase = true)) {
                    inactiveCategories.add(
                        CategoryItem(
                            id = category.id,
                            isChecked = false,
                            name = category.name,
                            isEnabled = role.isDirectorsGroup()
                        )
                    )
                }
                return@forEach
            }
            inactiveCategories.add(
                CategoryItem(
                    id = category.id,
                    isChecked = false,
                    name = category.name,
                    isEnabled = role.isDirectorsGroup()
                )
            )
        }
        // sortedBy puts false before true, so default categories (null check) come first, and the
        // stable sort keeps the input order within each group. Example: activeIds [1, 2] and
        // defaultIds [2] give item 2 (null) and then item 1 (true).
        val sortedActiveCategories = activeCategories.sortedBy { it.isChecked != null }
        val list = createList(sortedActiveCategories, inactiveCategories)
        // Save is enabled only when isEqualNotOrderedLists returns false for activeIds and
        // defaultIds.
        val saveBtnStatus = isEqualNotOrderedLists(activeIds, defaultIds).not()
        // Copying leaves the cached lazy saveBtn with isEnabled false.
        val footerData = FooterData(listOf(saveBtn.copy(isEnabled = saveBtnStatus)))
        state = state.copy(items = list, footerButtonData = footerData)
        // The title goes along: the screen's states flow keeps only the latest one, so a title-only state posted just
        // before may never reach the screen. The search query stays null; the full state is kept in state.
        return ResultWrapper.Data(DetailUIState(title = state.title, items = list, footerButtonData = footerData))
    }

    /**
     * The layout is a separator, the active title, the active items or an empty message when there
     * are none, a separator, the other title and the other items; the second section gets no empty
     * message.
     */
    private fun createList(activeCategories: List<CategoryItem>, inactiveCategories: List<CategoryItem>): List<AdapterItem> {
        val list = mutableListOf<AdapterItem>()
        list.add(SeparatorItem())
        val activeTitleItem = TitleItem(
            activeTitle,
            Margins(
                start = defaultMargin,
                top = titleTopMargin,
                end = defaultMargin
            )
        )
        list.add(activeTitleItem)
        if (activeCategories.isEmpty()) {
            val msg = EmptyDataMessageItem(
                message = emptyMessage,
                margins = Margins(top = activeCategoriesTopMargin)

            )
            list.add(msg)
        } else {
            list.addAll(activeCategories)
        }
        list.add(SeparatorItem())
        list.add(
            TitleItem(
                inactiveTitle,
                Margins(
                    start = defaultMargin,
                    top = titleTopMargin,
                    end = defaultMargin
                )
            )
        )
        list.addAll(inactiveCategories)
        return list
    }

    /**
     * This only stores the query; items are not rebuilt until updateCategories runs again and
     * reads it.
     */
    fun saveToStateSearchQuery(searchQuery: String?) {
        state = state.copy(searchQuery = searchQuery)
    }
}
