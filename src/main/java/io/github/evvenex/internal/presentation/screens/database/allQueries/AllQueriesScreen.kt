/*
 * Shows the provider's recorded query strings in a scrollable monospace list. A top row lets the
 * user go back or clear the list through the view model.
 */
package io.github.evvenex.internal.presentation.screens.database.allQueries

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController
import io.github.evvenex.LocalAxerDataProvider
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The queries run in this session, newest first.
 */
@Composable
internal fun AllQueriesScreen(navController: NavHostController) {
    val provider = LocalAxerDataProvider.current
    // Without a key, Koin hands back one view model per owner, here the back stack entry, created
    // with the current provider.
    val viewModel = koinViewModel<AllQueriesViewModel> { parametersOf(provider) }
    val queries by viewModel.allQueryFlow.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }, content = ComposableSingletons.AllQueriesScreenKt.`lambda$1853146601`)
            // weight(1f) takes the remaining width, pushing the clear button to the row's end.
            Row(Modifier.weight(1f)) { ComposableSingletons.AllQueriesScreenKt.`lambda$432161417`() }
            IconButton(onClick = viewModel::clearQueries, content = ComposableSingletons.AllQueriesScreenKt.`lambda$1685359452`)
        }
        LazyColumn {
            // Items are keyed by position, so duplicate query strings are allowed.
            items(queries) { query -> ListItem(headlineContent = { Text(query, fontFamily = FontFamily.Monospace) }) }
        }
    }
}
