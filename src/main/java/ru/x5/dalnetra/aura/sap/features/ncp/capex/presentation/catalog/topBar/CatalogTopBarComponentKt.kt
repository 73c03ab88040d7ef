@file:JvmName("CatalogTopBarComponentKt")

package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.topBar

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.DefaultTopBarComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.TopBarComponent
import kotlin.jvm.JvmName

/**
 * Private to this file, so only code here can use this key.
 */
private const val SEARCH_TOP_BAR_CHILD = "TopBar"

/**
 * The catalog's top bar: the category name as title, a search field while search is enabled, and
 * exit on back. The typed query is kept here for the product list to read.
 */
internal class DefaultCatalogTopBarComponent(
    componentContext: ComponentContext,
    categoryName: String,
    isSearchEnabled: StateFlow<Boolean>,
    onExit: () -> Unit,
) : CatalogTopBarComponent, ComponentContext by componentContext {

    private val _searchQuery = MutableStateFlow("")
    override val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    override val topBarComponent: TopBarComponent = DefaultTopBarComponent(
        componentContext = childContext(SEARCH_TOP_BAR_CHILD),
        title = categoryName,
        searchEnabled = isSearchEnabled,
        onBackClick = onExit,
        searchQuery = searchQuery,
        onUpdateQuery = ::updateQuery,
    )

    override fun updateQuery(newQuery: String) {
        _searchQuery.value = newQuery
    }
}
