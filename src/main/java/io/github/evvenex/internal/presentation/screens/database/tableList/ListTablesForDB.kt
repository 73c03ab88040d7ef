/*
 * Renders one database as a card: a title row with a button that calls onOpenQueries, then a row
 * per table from ListTables.ListTableContent. A table click is forwarded with the database's name
 * added, so the caller knows which file the table belongs to.
 */
package io.github.evvenex.internal.presentation.screens.database.tableList

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.ic_sql
import io.github.evvenex.axer.generated.resources.no_tables_found
import io.github.evvenex.internal.domain.database.DatabaseWrapped
import io.github.evvenex.internal.domain.database.Table
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * One database: its name, a button to its queries, and its tables.
 */
@Composable
internal fun ListTablesForDB(
    databaseWrapped: DatabaseWrapped,
    onClickToTable: (Table, String) -> Unit,
    onOpenQueries: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(modifier) {
        Column(Modifier.padding(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(databaseWrapped.name, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                // The icon has no content description, so screen readers give the button no label.
                IconButton(onClick = onOpenQueries) { Icon(painterResource(Res.drawable.ic_sql), contentDescription = null) }
            }
            // With no tables the notice is shown and the loop below draws nothing.
            if (databaseWrapped.tables.isEmpty()) Text(stringResource(Res.string.no_tables_found))
            // A new ListTables instance is made per table; for example, clicking table users in
            // "app.db" calls onClickToTable(users, "app.db").
            databaseWrapped.tables.forEach { table ->
                ListTables().ListTableContent(table = table, onClickToTable = { onClickToTable(it, databaseWrapped.name) })
            }
        }
    }
}
