/*
 * Builds one composable lambda that stacks two WriteOffDocumentListCard samples in a full-width
 * Column on the background5 theme color, with a ContentDivider between them. Both samples share an
 * id and number and set no type. They differ in name length, reason length and counts, and in
 * whether positionsWithMarkCount and onClick are passed.
 */
@file:Suppress("ktlint:standard:class-naming", "ktlint:standard:filename")

package ru.x5.mrm.writeOffGk.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDateTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocument
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffReason

// Sample content showing document list cards one below another.
object ComposableSingletonsWriteOffDocumentListCard {
    /**
     * The Column wraps its height to the two cards and the divider. LocalDateTime.now() in each
     * sample is read again whenever this lambda runs, so the dates change between runs.
     */
    internal val lambdaMinus1475885558: @Composable () -> Unit = {
        Column(modifier = Modifier
            .background(AppTheme.colors.background5)
            .fillMaxWidth()
            .wrapContentHeight(),
        ) {
            // This short sample has 12 products and no marked-position count, and its onClick does
            // nothing.
            WriteOffDocumentListCard(
                writeOffDocument =
                    UiWriteOffDocument(
                        id = 100000000000016586,
                        number = "0s222100014575",
                        name = "Наименование документа",
                        reason =
                            UiWriteOffReason(
                                id = "961",
                                name = "Потери вследствие порчи товара",
                            ),
                        dateGenerated = LocalDateTime.now(),
                        positionsCount = 1999.99f,
                        productsCount = 12,
                    ),
                onClick = {},
            )
            ContentDivider(
            )
            // This long sample uses 42 copies of "A" with no spaces as the name. The reason is the
            // 31-character reason text repeated 5 times, which gives 155 characters. onClick is
            // omitted, so WriteOffDocumentListCard's default is used.
            WriteOffDocumentListCard(
                writeOffDocument =
                    UiWriteOffDocument(
                        id = 100000000000016586,
                        number = "0s222100014575",
                        name = "A".repeat(42),
                        reason =
                            UiWriteOffReason(
                                id = "961",
                                name = "Потери вследствие порчи товара ".repeat(5),
                            ),
                        dateGenerated = LocalDateTime.now(),
                        positionsCount = 1999.99f,
                        positionsWithMarkCount = 666.66f,
                        productsCount = 999,
                    ),
            )
        }
    }
}
