/*
 * Loads one exception session by id through ExceptionDetailsViewModel. It shows a back button,
 * then a spinner, a not-found notice or the details. The details are the error's name and message,
 * its stack trace in monospace, and the session's events under a timeline heading, all selectable
 * for copying.
 */
package io.github.evvenex.internal.presentation.screens.exceptions.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import io.github.evvenex.LocalAxerDataProvider
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.no_exception_found_with_id
import io.github.evvenex.axer.generated.resources.timeline
import io.github.evvenex.internal.presentation.screens.requests.details.ComposableSingletonsRequestDetailsScreen
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * One exception: its stack trace, then what happened in its session before it.
 */
internal class ExceptionDetailsScreen {
    @Composable
    fun Screen(navController: NavHostController, exceptionId: Long?) {
        val provider = LocalAxerDataProvider.current
        // Keyed by id so each exception gets its own view model; a null id gives the key
        // "exceptionnull".
        val viewModel = koinViewModel<ExceptionDetailsViewModel>(key = "exception$exceptionId") { parametersOf(provider, exceptionId) }
        val isLoading by viewModel.isLoading.collectAsState()
        val data by viewModel.data.collectAsState()
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
            // Pops the controller given by the caller, which in both exceptions graphs is that
            // graph's own controller.
            IconButton(onClick = { navController.popBackStack() }, content = ComposableSingletonsRequestDetailsScreen.backIcon)
            val session = data
            when {
                // Loading is checked first, so null data during a load shows the spinner, not the
                // not-found notice.
                isLoading -> CircularProgressIndicator()
                // A null id is shown as -1 in the notice.
                session == null -> Text(stringResource(Res.string.no_exception_found_with_id, exceptionId ?: -1L))
                else -> SelectionContainer {
                    Column {
                        Text("${session.exception.error.name}: ${session.exception.error.message}", style = MaterialTheme.typography.titleSmall)
                        Text(session.exception.error.stackTrace, fontFamily = FontFamily.Monospace)
                        Text(stringResource(Res.string.timeline), style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 12.dp))
                        // One monospace line per event: title, two spaces, description.
                        session.events.forEach { Text("${it.title}  ${it.description}", fontFamily = FontFamily.Monospace) }
                    }
                }
            }
        }
    }
}
