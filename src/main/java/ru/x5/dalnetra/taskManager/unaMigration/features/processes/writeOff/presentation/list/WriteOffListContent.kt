/*
 * Renders the write-off document list screen from the component's state. Content hooks the
 * component into ScreenMviComponentContent, draws the sort selector while the bottom sheet slot
 * holds a child, and passes state, the message host and the component's postIntent to
 * WriteOffListContent. That function reads documentsData once and picks among a full-screen
 * loader, a list with a header and a create button, an empty state, or an error state. Clicks on
 * this screen go back to the component as Intent values through the single onIntent callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__documents_loading_error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__no_write_off_documents
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_off_in_gk

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.components.WriteOffDocumentListCard
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.documentSortSelector.Content as DocumentSortSelectorContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.components.DocumentListHeader
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.WriteOffDocumentsData

/**
 * Prefix for the LazyColumn item keys built from document ids; two documents with the same id
 * would give equal keys, which LazyColumn does not accept.
 */
private const val DOCUMENT_PREFIX = "DOCUMENT_"

/**
 * Контент раздела списка документов списания
 */
@Composable
internal fun WriteOffListComponent.Content(
  modifier: Modifier = Modifier,
) {
  // Inside this block the receiver changes, so the component itself is reached as this@Content.
  ScreenMviComponentContent(this) {

    // subscribeAsState turns the slot into Compose state, so opening or closing the sheet
    // recomposes here; with no slot or no active child nothing is drawn.
    this@Content.bottomSheetSlot?.subscribeAsState()?.value?.child?.instance?.let {
      it.DocumentSortSelectorContent()
    }

    WriteOffListContent(
      uiState = uiState.value,
      messageHostState = messageHostState,
      onIntent = remember(this@Content) { this@Content::postIntent },
      modifier = modifier
    )
  }
}

@Composable
fun WriteOffListContent(
  uiState: WriteOffListComponent.State,
  messageHostState: AuraMessageHostState,
  onIntent: (WriteOffListComponent.Intent) -> Unit,
  modifier: Modifier = Modifier
) {
  // Only Success carries documents; for Loading and Error the list is empty and isVisibleTotalSum
  // is false. For example, on Error isLoadSuccess is false, so the empty state stays hidden and
  // only the error state shows.
  val isLoadSuccess = uiState.documentsData is WriteOffDocumentsData.Success
  val documents =
    (uiState.documentsData as? WriteOffDocumentsData.Success)?.documents.orEmpty()
  val isVisibleTotalSum =
    (uiState.documentsData as? WriteOffDocumentsData.Success)?.isVisibleTotalSum ?: false

  // The loader is active only while documentsData is Loading; the Scaffold is passed to it as
  // content.
  LegacyFullScreenLoader(uiState.documentsData is WriteOffDocumentsData.Loading, modifier) {
    Scaffold(
      topBar = { TopBar(onIntent = onIntent) },
      snackbarHost = {
        AuraMessageHost(hostState = messageHostState)
      },
      floatingActionButton = {
        if (isLoadSuccess) {
          // The button shows only for a loaded, non-empty list; a loaded empty list offers Create
          // through the empty state's own button instead.
          if (documents.isNotEmpty()) {
            ExtendedFloatingActionButton(
              text = { Text("Новый документ") },
              icon = { Icon(Icons.Filled.Add, null) },
              onClick = remember(onIntent) {
                { onIntent(WriteOffListComponent.Intent.Create) }
              }
            )
          }
        }
      },
      floatingActionButtonPosition = FabPosition.Center
    ) { paddingValues ->
      Box(
        modifier = Modifier
          .padding(paddingValues)
          .fillMaxSize()
      ) {
        val listState = rememberLazyListState()

        LazyColumn(
          state = listState,
          modifier = Modifier.fillMaxSize()
        ) {
          // The header item is always present but draws nothing unless the load succeeded with at
          // least one document.
          item {
            if (isLoadSuccess && documents.isNotEmpty()) {
              DocumentListHeader(
                documents = documents,
                sorting = uiState.sorting,
                isVisibleTotalSum = isVisibleTotalSum,
                onSortClick = remember(onIntent) {
                  { onIntent(WriteOffListComponent.Intent.SortingClick) }
                }
              )
            }
          }
          // Keys come from document ids, so item state stays with its document when a new sorting
          // reorders the list.
          items(
            items = documents,
            key = { document: UiWriteOffDocument -> "$DOCUMENT_PREFIX${document.id}" },
          ) {
            DocumentItem(uiDocument = it, onIntent = onIntent)
          }
          item {
            if (documents.isNotEmpty()) {
              // Leaves 88 dp of room after the last card, below which the centered floating button
              // sits; the spacer appears exactly when the button does, since documents is
              // non-empty only on Success.
              Spacer(Modifier.height(88.dp))
            }
          }
        }
        // Drawn over the empty LazyColumn in the same Box, only after a successful load that
        // returned zero documents.
        if (isLoadSuccess && documents.isEmpty()) {
          HaloEmptyState(
            text = stringResource(Res.string.features_write_off__no_write_off_documents),
            onButtonClick = remember(onIntent) {
              { onIntent(WriteOffListComponent.Intent.Create) }
            },
            modifier = Modifier.fillMaxSize(),
            buttonContent = { Text("Новый документ") },
          )
        }
        // The error state also fills the Box; its button sends Retry, and the list behind it is
        // empty because documents is empty for Error.
        if (uiState.documentsData is WriteOffDocumentsData.Error) {
          HaloErrorState(
            text = stringResource(Res.string.features_write_off__documents_loading_error),
            onButtonClick = remember(onIntent) {
              { onIntent(WriteOffListComponent.Intent.Retry) }
            },
            modifier = Modifier.fillMaxSize(),
          )
        }
      }
    }
  }
}

@Composable
private fun TopBar(
  onIntent: (WriteOffListComponent.Intent) -> Unit,
  modifier: Modifier = Modifier
) {
  // The back arrow in the navigation slot sends BackClick; the title comes from a string resource.
  HaloTopBar(
    title = stringResource(Res.string.features_write_off__write_off_in_gk),
    modifier = modifier,
    navigationIcon = {
      HaloIconButton(
        onClick = remember(onIntent) {
          { onIntent(WriteOffListComponent.Intent.BackClick) }
        }
      ) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
      }
    }
  )
}

/** A document of the list: its card, which opens the document. */
@Composable
private fun DocumentItem(uiDocument: UiWriteOffDocument, onIntent: (WriteOffListComponent.Intent) -> Unit) {
  // The click sends DocumentClick with this document's id; the lambda is not remembered, so it is
  // rebuilt on each recomposition of the item.
  WriteOffDocumentListCard(
    data = uiDocument,
    onClick = { onIntent(WriteOffListComponent.Intent.DocumentClick(uiDocument.id)) },
  )
}
