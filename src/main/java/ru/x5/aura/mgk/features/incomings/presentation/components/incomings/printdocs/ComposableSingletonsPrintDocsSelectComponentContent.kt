/*
 * Holds reusable Compose content as lambda values: text labels that read string resources and
 * apply theme typography, a row layout with a weighted text column and a fixed-size trailing box,
 * and four print-documents bottom sheets. Each sheet builds a PrintDocsSelectComponent.State by
 * hand and passes it to PrintDocsBottomSheet together with remembered no-op callbacks, so the
 * sheet draws but no interaction has any effect. All four states share receipt id 101, a copy
 * count of 2 and isLoading false. They differ only in docs, isEmpty and error, which select the
 * variant the sheet shows.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.printdocs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.print
import brilerel.features.incomings.presentation.generated.resources.print_docs_select_copy_count
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import brilerel.features.incomings.presentation.generated.resources.txt_retry

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDocAffordance
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Every member is a val in an object, so each lambda is created once when the object is first
 * used. Callers passing one as a content parameter get the same instance on every recomposition.
 * The RowScope-receiver members can only be invoked inside a Row-like scope, such as a button's
 * content slot, while the plain () -> Unit members work in any composable slot.
 */
object ComposableSingletonsPrintDocsSelectComponentContent {
    /** Label for the "copy count" block. */
    val printDocsCopyCountLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.print_docs_select_copy_count),
            style = HaloTheme.typography.bodyMedium,
        )
    }

    /** "Retry" label of a text button. */
    val retryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.txt_retry),
            style = HaloTheme.typography.bodyLarge,
        )
    }

    /** Placeholder content of a filled tonal button — title column + trailing box. */
    val filledTonalButtonContent: @Composable RowScope.() -> Unit = {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The column has weight(1f), so this text gets whatever row width is left after the m6
            // spacer and the m12 square box. A long title therefore shrinks within that remaining
            // width instead of pushing the box out of the row. Both the text and the box have
            // placeholder(visible = true). The box passes m0 padding to placeholder, while the
            // text relies on that modifier's default padding.
            Text(
                text = "Some long content",
                modifier = Modifier.placeholder(visible = true),
                style = HaloTheme.typography.titleMedium,
            )
        }
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
        Box(
            modifier =
                Modifier.size(HaloTheme.spacings.m12)
                    .placeholder(
                        visible = true,
                        paddingValues =
                            PaddingValues(HaloTheme.spacings.m0),
                    )
        )
    }

    /** "Cancel" label. */
    val cancelLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.txt_cancel),
            style = HaloTheme.typography.bodyLargeCompact,
        )
    }

    /** "Print" label. */
    val printLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.print),
            style = HaloTheme.typography.bodyLargeCompact,
        )
    }

    // ---------------------------------------------------------------------
    // Sheet previews
    // ---------------------------------------------------------------------

    val printDocsSheetWithDocs: @Composable () -> Unit = {
        val state =
            PrintDocsSelectComponent.State(
                selectedReceiptId = 101L,
                isEmpty = false,
                copyCount = 2,
                isLoading = false,
                docs = listOf(
                    ReceiptPrintDoc(
                        type = ReceiptPrintDoc.PrintDocType.ACCEPTANCE,
                        title = "Акт приемки",
                        affordances = listOf(ReceiptPrintDocAffordance.PRINT),
                        isMandatory = true,
                    ),
                    ReceiptPrintDoc(
                        type = ReceiptPrintDoc.PrintDocType.TORG2,
                        title = "ТОРГ-2",
                        affordances = listOf(ReceiptPrintDocAffordance.PRINT),
                        isMandatory = false,
                    ),
                    ReceiptPrintDoc(
                        type = ReceiptPrintDoc.PrintDocType.POSITIONS,
                        title = "Позиции",
                        affordances = listOf(ReceiptPrintDocAffordance.PRINT),
                        isMandatory = true,
                    ),
                ),
                isPrinting = false,
            )
        PrintDocsBottomSheet(
            state = state,
            onDismiss = remember { {} },
            onSelectDoc = remember { {} },
            onSetCopies = remember { { _: Int -> } },
            onPrint = remember { {} },
            onCancel = remember { {} },
        )
    }

    /**
     * The empty variant sets isEmpty = true with no docs and no error. The load-error variant
     * below also has no docs, but it keeps isEmpty = false and sets error, so the two differ only
     * in those two fields. Whatever distinguishes an empty sheet from a failed load must therefore
     * come from PrintDocsBottomSheet reading isEmpty and error, not from the docs list. Each
     * callback is wrapped in remember, so the same no-op instance is reused across recompositions;
     * onSetCopies takes an Int to match the copy-count parameter and ignores it.
     */
    val printDocsSheetEmpty: @Composable () -> Unit = {
        val state =
            PrintDocsSelectComponent.State(
                selectedReceiptId = 101L,
                isEmpty = true,
                copyCount = 2,
                isLoading = false,
                docs = emptyList(),
                isPrinting = false,
            )
        PrintDocsBottomSheet(
            state = state,
            onDismiss = remember { {} },
            onSelectDoc = remember { {} },
            onSetCopies = remember { { _: Int -> } },
            onPrint = remember { {} },
            onCancel = remember { {} },
        )
    }

    /** Sheet with a load error and no documents. */
    val printDocsSheetLoadError: @Composable () -> Unit = {
        val state =
            PrintDocsSelectComponent.State(
                selectedReceiptId = 101L,
                isEmpty = false,
                copyCount = 2,
                isLoading = false,
                docs = emptyList(),
                isPrinting = false,
                error = "Не удалось загрузить документы",
            )
        PrintDocsBottomSheet(
            state = state,
            onDismiss = remember { {} },
            onSelectDoc = remember { {} },
            onSetCopies = remember { { _: Int -> } },
            onPrint = remember { {} },
            onCancel = remember { {} },
        )
    }

    /** Sheet with one document and a print error message. */
    val printDocsSheetPrintError: @Composable () -> Unit = {
        val state =
            PrintDocsSelectComponent.State(
                selectedReceiptId = 101L,
                isEmpty = false,
                copyCount = 2,
                isLoading = false,
                docs = listOf(
                    ReceiptPrintDoc(
                        type = ReceiptPrintDoc.PrintDocType.ACCEPTANCE,
                        title = "Акт приемки",
                        affordances = listOf(ReceiptPrintDocAffordance.PRINT),
                        isMandatory = true,
                    ),
                ),
                isPrinting = false,
                error = "Ошибка печати",
            )
        PrintDocsBottomSheet(
            state = state,
            onDismiss = remember { {} },
            onSelectDoc = remember { {} },
            onSetCopies = remember { { _: Int -> } },
            onPrint = remember { {} },
            onCancel = remember { {} },
        )
    }
}
