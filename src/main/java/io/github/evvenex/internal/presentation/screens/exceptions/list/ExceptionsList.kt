/*
 * Renders the exception list inside ScreenLayout, which is handed the view model's state, an
 * emptiness test, and slots for the bar and the empty view. Each row shows the error name with the
 * formatted time and message, and reports clicks through onExceptionClick. A row gets a
 * highlighted background when its id equals currentSelectedId. The clear button deletes everything
 * and then calls onBack.
 */
package io.github.evvenex.internal.presentation.screens.exceptions.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.github.evvenex.LocalAxerDataProvider
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.exceptions
import io.github.evvenex.internal.domain.exceptions.AxerException
import io.github.evvenex.internal.presentation.components.AxerLogoDialog
import io.github.evvenex.internal.presentation.components.ScreenLayout
import io.github.evvenex.internal.presentation.components.ServerRunStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The recorded exceptions, newest first; fatal ones in the error colour.
 */
internal class ExceptionsList {
    @Composable
    fun Screen(currentSelectedId: Long?, onExceptionClick: (AxerException) -> Unit, onBack: () -> Unit) {
        val provider = LocalAxerDataProvider.current
        val viewModel = koinViewModel<ExceptionListViewModel> { parametersOf(provider) }
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below started, which
        // lets the view model's 5 second timeout end the upstream.
        val state by viewModel.exceptions.collectAsStateWithLifecycle()
        // Formats in the device's default locale; the pattern has day and month but no year.
        val format = SimpleDateFormat("dd.MM HH:mm:ss", Locale.getDefault())
        ScreenLayout(
            state = state,
            isEmpty = { it.isEmpty() },
            label = stringResource(Res.string.exceptions),
            leadingBarIcon = { AxerLogoDialog(); ServerRunStatus(provider) },
            trailingBarIcons = { IconButton(onClick = { viewModel.clearAll(); onBack() }, content = ComposableSingletons.clearRequestsIcon) },
            emptyContent = { androidx.compose.foundation.layout.Box { ComposableSingletons.emptyExceptionsScreen(this) } },
        ) { exceptions ->
            LazyColumn {
                // Ids key the rows, so they must be unique, because a lazy list rejects duplicate
                // keys.
                items(exceptions, key = { it.id }) { exception ->
                    ListItem(
                        modifier = Modifier.clickable { onExceptionClick(exception) },
                        headlineContent = {
                            Text(
                                exception.error.name,
                                color = if (exception.isFatal) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                            )
                        },
                        supportingContent = { Text("${format.format(Date(exception.time))}  ${exception.error.message}", maxLines = 2) },
                        colors = if (exception.id == currentSelectedId) {
                            // Passing null as currentSelectedId, as the mobile graph does,
                            // highlights no row.
                            ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
                        } else ListItemDefaults.colors(),
                    )
                }
            }
        }
    }
}
