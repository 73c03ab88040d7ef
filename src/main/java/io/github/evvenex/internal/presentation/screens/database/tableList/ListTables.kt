package io.github.evvenex.internal.presentation.screens.database.tableList

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.all_queries
import io.github.evvenex.axer.generated.resources.ic_database_remove
import io.github.evvenex.axer.generated.resources.no_databases_desc
import io.github.evvenex.internal.presentation.screens.requests.EmptyScreen
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Extension on the grid item scope, so it can only be emitted inside a staggered grid item; it
 * adds a fixed 70 dp of blank height.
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
 * The BoxScope receiver restricts this to a Box content lambda, where EmptyScreen draws its icon
 * and message.
 */
@Composable
internal fun BoxScope.NoDatabasesMessage() {
    EmptyScreen().Screen(
        icon = painterResource(Res.drawable.ic_database_remove),
        message = stringResource(Res.string.no_databases_desc)
    )
}
