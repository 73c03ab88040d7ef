/*
 * Renders the AI dialogs history screen from the component's state flow. It shows one of four
 * views: empty, error, loading or data. The header, the empty and error views, the list and the
 * rename sheet never change state themselves; every user action becomes an Intent posted to the
 * component, which alone produces the next state. In the data view, a bottom sheet for renaming a
 * dialog is drawn over the list while the state carries an update-dialog entry, and closing that
 * sheet is also requested through an intent.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.dialogs_history_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.support.features.aichat.presentation.ui.DialogsHistoryHeader
import ru.x5.aura.support.features.aichat.presentation.ui.PageScaffold
import ru.x5.aura.support.features.aichat.presentation.ui.UpdateDialogTitleDialog
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AiDialogsHistoryContent(
    component: AiDialogsHistoryComponent,
    modifier: Modifier = Modifier
) {
    // Delegating with `by` makes each new state emitted by the component recompose this function,
    // so the branch chosen below always follows the latest state.
    val state by component.state.collectAsState()

    BaseScreenComponentContent(component) {
        PageScaffold(
            topBar = {
                DialogsHistoryHeader(
                    title = stringResource(Res.string.dialogs_history_title),
                    onClick = {
                        component.postIntent(AiDialogsHistoryComponent.Intent.ExitFeature)
                    },
                    onBackClick = {
                        component.postIntent(AiDialogsHistoryComponent.Intent.OnBackClicked)
                    }
                )
            },
            snackBarHost = { snackbar() },
            modifier = modifier
        ) {
            // Branches are tested top to bottom and the first true flag wins. A state with both
            // isEmptyDataState and isErrorState set shows the empty view. A state with no flag set
            // draws an empty page body.
            when {
                state.isEmptyDataState -> {
                    NoDataStateContent(
                        {
                            component.postIntent(AiDialogsHistoryComponent.Intent.CreateNewDialog)
                        },
                        modifier = Modifier.testTag(
                            "AiDialogsHistoryContent",
                            "NoDataStateContent"
                        )
                    )
                }

                state.isErrorState -> {
                    ErrorStateContent(
                        errorRetryClick = {
                            component.postIntent(AiDialogsHistoryComponent.Intent.OnRetryClick)
                        },
                        modifier = Modifier.testTag("AiDialogsHistoryContent", "ErrorStateContent")
                    )
                }

                state.isLoadingState -> {
                    LoadingState(
                        modifier = Modifier.testTag("AiDialogsHistoryContent", "LoadingState")
                    )
                }

                state.dataState -> {
                    PagingList(
                        state = state,
                        component = component,
                        onCreateNewDialogClick = {
                            component.postIntent(AiDialogsHistoryComponent.Intent.CreateNewDialog)
                        },
                        modifier = Modifier.testTag("AiDialogsHistoryContent", "PagingList")
                    )

                    // The sheet is in composition only while updateDialogState is non-null. Once
                    // the component clears it, the remembered sheet state below is forgotten, so
                    // the next rename starts from a new sheet state.
                    if (state.updateDialogState != null) {
                        // With skipPartiallyExpanded set, the sheet has no half-open stop: it is
                        // either hidden or fully expanded.
                        val modalBottomSheetState = rememberModalBottomSheetState(
                            skipPartiallyExpanded = true
                        )

                        // The new title and the dialog id both come back from the sheet and go
                        // into ConfirmUpdateDialogTitle; this screen keeps no copy of the edited
                        // text.
                        Dialog(
                            dialogId = state.updateDialogState?.dialogId,
                            modalBottomSheetState = modalBottomSheetState,
                            onPrimaryButtonClick = { newTitle, dialogId ->
                                component.postIntent(
                                    AiDialogsHistoryComponent.Intent.ConfirmUpdateDialogTitle(
                                        newTitle = newTitle,
                                        dialogId = dialogId
                                    )
                                )
                            },
                            onSecondaryButtonClick = {
                                component.postIntent(AiDialogsHistoryComponent.Intent.HideUpdateDialogTitleDialog)
                            },
                            onFocusChanged = {}
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

@Composable
private fun LoadingState(
    modifier: Modifier = Modifier
) {
    // The Box fills the page. The loader centres itself with its own align modifier, so the Box's
    // TopStart alignment does not decide where it appears.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        HaloLoader(
            modifier = Modifier
                .align(Alignment.Center)
                .testTag("LoadingState", "HaloLoader"),
            color = HaloTheme.colors.ext.color5High,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Dialog(
    dialogId: String?,
    modalBottomSheetState: SheetState,
    onPrimaryButtonClick: (String, String) -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
) {
    HaloTheme {
        // Swiping the sheet away or tapping outside it calls the same handler as the secondary
        // button. Either way HideUpdateDialogTitleDialog is posted.
        HaloModalBottomSheet(
            modalBottomSheetState,
            true,
            onDismiss = { onSecondaryButtonClick() },
        ) {
            // The id passed in is read through a safe call and may be null. In that case the sheet
            // still opens but its body stays empty until the component closes it.
            dialogId?.let { id ->
                UpdateDialogTitleDialog(
                    dialogId = id,
                    onPrimaryButtonClick = { newTitle, dialogId ->
                        onPrimaryButtonClick(newTitle, dialogId)
                    },
                    onSecondaryButtonClick = {
                        onSecondaryButtonClick()
                    },
                    onFocusChanged = { onFocusChanged(it) }
                )
            }
        }
    }
}
