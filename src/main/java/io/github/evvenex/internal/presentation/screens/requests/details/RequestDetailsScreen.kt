/*
 * Shows one recorded exchange on two pages, request and response, with a tab row kept in step with
 * a pager. The view model is created for the given id, and its state is reduced to the loaded
 * transaction or null. While the value is null, a progress indicator takes the place of the pager.
 * Each page is drawn by Part, which prints the body as text or, for a valid image, offers a button
 * that copies it instead.
 */
package io.github.evvenex.internal.presentation.screens.requests.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import io.github.evvenex.LocalAxerDataProvider
import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.domain.requests.data.TransactionFull
import io.github.evvenex.internal.domain.requests.formatters.BodyType
import io.github.evvenex.internal.extentions.isValidImage
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * One exchange: request and response as two pages (line, headers, important values, body).
 */
internal class RequestDetailsScreen {
    @Composable
    fun Screen(navController: NavHostController, requestId: Long) {
        val provider = LocalAxerDataProvider.current
        // The key includes the request id, so opening another request gives a separate view model
        // instead of reusing the one built for an earlier id.
        val viewModel = koinViewModel<RequestDetailsViewModel>(key = "request$requestId") { parametersOf(provider, requestId) }
        val state by viewModel.request.collectAsStateWithLifecycle()
        // derivedStateOf reads the delegated state, so this value changes only when the Success
        // data changes. Any state other than Success gives null.
        val request: State<TransactionFull?> = remember { derivedStateOf { (state as? DataState.Success)?.data } }
        // The effect is keyed on the current transaction, so it restarts whenever that value
        // changes. It also runs at first composition, when the value may still be null.
        LaunchedEffect(request.value) { markRequestViewed(viewModel, request) }
        // Page 0 is the request and page 1 the response, matching the order of the two tabs below.
        val pager = rememberPagerState { 2 }
        val scope = rememberCoroutineScope()
        Column(Modifier.fillMaxSize()) {
            androidx.compose.foundation.layout.Row {
                IconButton(onClick = { navController.popBackStack() }, content = ComposableSingletonsRequestDetailsScreen.backIcon)
                TextButton(onClick = { scope.launch { exportHarAction(request) } }, content = ComposableSingletonsRequestDetailsScreen.harText)
            }
            // The selected tab follows pager.currentPage, so a swipe moves the indicator, and a
            // tab tap scrolls the pager through the scope.
            PrimaryTabRow(selectedTabIndex = pager.currentPage) {
                Tab(selected = pager.currentPage == 0, onClick = { scope.launch { scrollPagerToFirstPage(pager) } }, text = ComposableSingletonsRequestDetailsScreen.requestTabText)
                Tab(selected = pager.currentPage == 1, onClick = { scope.launch { scrollPagerToSecondPage(pager) } }, text = ComposableSingletonsRequestDetailsScreen.responseTabText)
            }
            val current = request.value
            if (current == null) {
                ComposableSingletonsRequestDetailsScreen.circularProgress()
            } else {
                HorizontalPager(pager, Modifier.fillMaxSize()) { page ->
                    if (page == 0) {
                        // The request body is always shown as raw text. The response page uses its
                        // default type when one is set.
                        Part(
                            title = "${current.method} ${current.host}${current.path}",
                            headers = current.requestHeaders,
                            important = current.importantInRequest,
                            body = current.requestBody,
                            bodyType = BodyType.RAW_TEXT,
                            onCopyImage = { scope.launch { copyRequestBodyImage(it) } },
                        )
                    } else {
                        // The title shows the error as name: message when there is one. Otherwise
                        // it shows the status, or … if there is none, followed by the duration
                        // once a response time exists. For example, a status of 200 with sendTime
                        // 1000 and responseTime 1250 gives "200 250 ms".
                        Part(
                            title = current.error?.let { "${it.name}: ${it.message}" }
                                ?: "${current.responseStatus ?: "…"} ${current.responseTime?.let { "${it - current.sendTime} ms" }.orEmpty()}",
                            headers = current.responseHeaders,
                            important = current.importantInResponse,
                            body = current.responseBody,
                            bodyType = current.responseDefaultType ?: BodyType.RAW_TEXT,
                            onCopyImage = { scope.launch { copyResponseBodyImage(it) } },
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds one page in this order: the title, then the important values under a heading (only
     * when there are any), then each header as key: value, then the body.
     */
    @Composable
    private fun Part(
        title: String,
        headers: Map<String, String>,
        important: List<String>,
        body: ByteArray?,
        bodyType: BodyType,
        onCopyImage: (ByteArray) -> Unit,
    ) {
        SelectionContainer {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
                Text(title, style = MaterialTheme.typography.titleSmall)
                if (important.isNotEmpty()) {
                    ComposableSingletonsRequestDetailsScreen.whatIsImportantText()
                    important.forEach { Text(it, fontFamily = FontFamily.Monospace) }
                }
                headers.forEach { (key, value) -> Text("$key: $value", fontFamily = FontFamily.Monospace) }
                if (body != null) {
                    // Only a body that is typed as an image and passes isValidImage gets the copy
                    // button. Every other body, including an image that fails the check, is
                    // decoded as UTF-8 text.
                    if (bodyType == BodyType.IMAGE && body.isValidImage()) {
                        TextButton(onClick = { onCopyImage(body) }) { ComposableSingletonsRequestDetailsScreen.shareIcon() }
                    } else {
                        Text(body.decodeToString(), fontFamily = FontFamily.Monospace, modifier = Modifier.padding(top = 8.dp))
                    }
                }
            }
        }
    }
}
