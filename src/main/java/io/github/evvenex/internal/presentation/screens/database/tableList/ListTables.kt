/*
 * Renders the database screen, where Screen gets a Koin view model built from the current data
 * provider, collects its database list with lifecycle awareness, and passes it to ScreenLayout
 * with an empty check and a content builder. ListDatabase places one card per database in an
 * adaptive staggered grid through ListTablesForDB, then adds a full-width spacer at the end.
 * ListTableContent shows a single table as a clickable list item whose row count animates to new
 * values after a delay. All navigation goes through the NavHostController passed in: to table
 * details, to one database's queries, and to all queries.
 */
package io.github.evvenex.internal.presentation.screens.database.tableList

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import io.github.evvenex.LocalAxerDataProvider
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.all_queries
import io.github.evvenex.axer.generated.resources.database
import io.github.evvenex.axer.generated.resources.ic_database_remove
import io.github.evvenex.axer.generated.resources.no_databases_desc
import io.github.evvenex.axer.generated.resources.rows_columns
import io.github.evvenex.internal.domain.database.DatabaseWrapped
import io.github.evvenex.internal.domain.database.Table
import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.extentions.formate
import io.github.evvenex.internal.presentation.components.AxerLogoDialog
import io.github.evvenex.internal.presentation.components.ScreenLayout
import io.github.evvenex.internal.presentation.components.ServerRunStatus
import io.github.evvenex.internal.presentation.navigation.Routes
import io.github.evvenex.internal.presentation.screens.requests.EmptyScreen
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Adds a fixed 70 dp vertical gap; because it extends LazyStaggeredGridItemScope, it can only be
 * called where a staggered grid item scope is the receiver.
 */
@Composable
internal fun LazyStaggeredGridItemScope.ListTablesSpacer() {
    Spacer(Modifier.height(70.dp))
}

@Composable
internal fun AllQueriesTitle() {
    Text(
        text = stringResource(Res.string.all_queries),
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    )
}

/**
 * Shows the empty-database state; because it is declared on BoxScope, it can only be placed from
 * inside a Box's content.
 */
@Composable
internal fun BoxScope.NoDatabasesMessage() {
    EmptyScreen().Screen(
        icon = painterResource(Res.drawable.ic_database_remove),
        description = stringResource(Res.string.no_databases_desc)
    )
}

/**
 * Has no fields and only groups the screen's composables, so any instance behaves like any other.
 */
class ListTables {
    @Composable
    fun ListTableContent(
        table: Table,
        onClickToTable: (Table) -> Unit,
    ) {
        // Recreated whenever table is no longer equal to the previous key, and seeded with that
        // table's current row count.
        val rowCountTarget = remember(table) {
            mutableStateOf(table.rowCount)
        }
        // On first composition the displayed value equals the target, so no animation runs until
        // rowCountTarget changes.
        val animatedRowCount by animateIntAsState(
            targetValue = rowCountTarget.value,
        )
        // Updates the animation target whenever the table's row count changes
        LaunchedEffect(table.rowCount) {
            // A rowCount change restarts this effect and cancels any pending delay, so updates
            // less than 3.75 s apart become one target change to the latest value; for example,
            // 10→12 at t=0 and 12→15 at t=2 s set the target once, to 15, at t=5.75 s.
            delay(3750.milliseconds)
            rowCountTarget.value = table.rowCount
        }
        // The clip comes before clickable so the press ripple stays within the rounded corners,
        // and the supporting line formats the animated count rather than table.rowCount, so it
        // steps through intermediate values.
        ListItem(
            headlineContent = {
                Text(table.name, maxLines = 1)
            },
            modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable {
                onClickToTable(table)
            },
            supportingContent = {
                Text(
                    stringResource(
                        Res.string.rows_columns,
                        animatedRowCount.formate(),
                        table.columnCount
                    ),
                    maxLines = 1
                )
            }
        )
    }

    /**
     * Navigation to a database's queries is built here from db.name, while the String passed to
     * onClickToTable is supplied by ListTablesForDB.
     */
    @Composable
    fun ListDatabase(
        databases: List<DatabaseWrapped>,
        onClickToTable: (Table, String) -> Unit,
        navController: NavHostController
    ) {
        // Adaptive(300.dp) fits as many columns as a 300 dp minimum width allows; a 700 dp screen
        // less 8 dp of padding leaves 692 dp, which gives two columns.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Adaptive(300.dp),
            modifier = Modifier.fillMaxSize().padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // Each card's queries route carries that database's name.
            items(databases) { db ->
                ListTablesForDB(
                    databaseWrapped = db,
                    onClickToTable = onClickToTable,
                    onOpenQueries = {
                        navController.navigate(
                            Routes.LIST_QUERIES.withArgs(db.name)
                        )
                    },
                    modifier = Modifier.padding(4.dp).animateItem()
                )
            }
            // Spans every column, so 124 dp of scrollable space is added once after the last card
            // rather than once per column.
            item(
                span = StaggeredGridItemSpan.FullLine,
                content = {
                    Spacer(modifier = Modifier.height(124.dp))
                }
            )
        }
    }

    @Composable
    fun Screen(
        navController: NavHostController
    ) {

        // The same provider object is passed to the view model factory and to ServerRunStatus.
        val axerRepository = LocalAxerDataProvider.current

        // parametersOf hands the provider to Koin's view-model definition, and koinViewModel keeps
        // one instance per ViewModelStoreOwner across recompositions.
        val viewModel: ListDatabaseViewModel = koinViewModel(
            parameters = {
                parametersOf(axerRepository)
            }
        )
        // Collection pauses while the lifecycle is below STARTED, and together with
        // WhileSubscribed(3s) this lets the upstream stop once the screen has been in the
        // background for more than three seconds.
        val uiState by viewModel.databases.collectAsStateWithLifecycle(initialValue = DataState.Loading())
        // ScreenLayout gets the whole DataState plus an isEmpty check, while content receives the
        // list itself; the table-details route is the base route followed by fileName and then the
        // table name.
        ScreenLayout(
            state = uiState,
            isEmpty = { it.isEmpty() },
            label = stringResource(Res.string.database),
            leadingBarIcon = {
                Row {
                    AxerLogoDialog()
                    ServerRunStatus(axerRepository)
                }
            },
            actions = {
                FloatingActionButton({
                    navController.navigate(Routes.ALL_QUERIES.route)
                }) {
                    Icon(Icons.Default.Search, contentDescription = null)
                }
            },
            onRefresh = {
            },
            content = { state ->
                ListDatabase(
                    databases = state,
                    onClickToTable = { table, fileName ->
                        navController.navigate(
                            Routes.TABLE_DETAILS.route + "/" + fileName + "/" + table.name
                        )
                    },
                    navController = navController
                )
            }
        )
    }
}
