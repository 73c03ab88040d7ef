/*
 * Builds one composable lambda that stacks five WriteOffDocumentDetailCard samples in a full-width
 * Column on the background5 theme color, with a ContentDivider between each pair. Each sample is a
 * hand-built UiWriteOffDocument. Across the five, the name and reason range from short text to
 * long repeated text. The type is USUAL, ALCO_WITH_SCAN or ALCO_WITHOUT_SCAN, or is left out. Some
 * cards pass positionsWithMarkCount and onClick, and others leave them to their defaults. The
 * lambda is an internal val on an object, so one instance is created and shared by every caller in
 * the module.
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
import ru.x5.mrm.writeOffGk.domain.model.WriteOffType
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocument
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentType
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffReason

// Sample content showing several document detail cards one below another.
object ComposableSingletonsWriteOffDocumentDetailCard {
    /**
     * Each time this content runs, the Column fills the available width and takes only the height
     * of the five cards and four dividers inside it. Every LocalDateTime.now() is read again on
     * each run, so the shown dates are not fixed values.
     */
    internal val lambda1479761322: @Composable () -> Unit = {
        Column(modifier = Modifier
            .background(AppTheme.colors.background5)
            .fillMaxWidth()
            .wrapContentHeight(),
        ) {
            // The first card has a short name and reason and the USUAL type. It does not pass
            // positionsWithMarkCount, so the UiWriteOffDocument default applies. positionsCount is
            // a Float (1999.99) while productsCount is an Int (12).
            WriteOffDocumentDetailCard(
                modifier = Modifier.fillMaxWidth(),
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
                        type =
                            UiWriteOffDocumentType(
                                id = WriteOffType.USUAL,
                                name = "Списание неалкогольной продукции",
                            ),
                        dateGenerated = LocalDateTime.now(),
                        positionsCount = 1999.99f,
                        productsCount = 12,
                    ),
                onClick = {},
            )
            // This divider takes all default arguments, and the same call recurs between every
            // later pair of cards.
            ContentDivider(
            )
            // The second card uses long text: "Документ " is 9 characters, so repeat(6) gives a
            // 54-character name with a trailing space. The 31-character reason repeated 4 times
            // gives 124 characters. This card also adds positionsWithMarkCount and uses
            // ALCO_WITH_SCAN.
            WriteOffDocumentDetailCard(
                modifier = Modifier.fillMaxWidth(),
                writeOffDocument =
                    UiWriteOffDocument(
                        id = 100000000000016587,
                        number = "0s222100014577",
                        name = "Документ ".repeat(6),
                        reason =
                            UiWriteOffReason(
                                id = "961",
                                name = "Потери вследствие порчи товара ".repeat(4),
                            ),
                        type =
                            UiWriteOffDocumentType(
                                id = WriteOffType.ALCO_WITH_SCAN,
                                name = "Списание алкоголя с обязательным сканированием марок",
                            ),
                        dateGenerated = LocalDateTime.now(),
                        positionsCount = 1999.99f,
                        positionsWithMarkCount = 666.66f,
                        productsCount = 999,
                    ),
                onClick = {},
            )
            ContentDivider(
            )
            // The third card reuses the second card's id and number. Its name is 42 copies of "a",
            // one unbroken run with no spaces, and it uses ALCO_WITHOUT_SCAN.
            WriteOffDocumentDetailCard(
                modifier = Modifier.fillMaxWidth(),
                writeOffDocument =
                    UiWriteOffDocument(
                        id = 100000000000016587,
                        number = "0s222100014577",
                        name = "a".repeat(42),
                        reason =
                            UiWriteOffReason(
                                id = "961",
                                name = "Потери вследствие порчи товара ".repeat(4),
                            ),
                        type =
                            UiWriteOffDocumentType(
                                id = WriteOffType.ALCO_WITHOUT_SCAN,
                                name = "Списание марочного алкоголя без марок",
                            ),
                        dateGenerated = LocalDateTime.now(),
                        positionsCount = 1999.99f,
                        positionsWithMarkCount = 666.66f,
                        productsCount = 999,
                    ),
                onClick = {},
            )
            ContentDivider(
            )
            // The fourth and fifth cards pass no type and no onClick, so both fall back to the
            // defaults of UiWriteOffDocument and WriteOffDocumentDetailCard. They share id
            // 100000000000016588 and differ only in name.
            WriteOffDocumentDetailCard(
                modifier = Modifier.fillMaxWidth(),
                writeOffDocument =
                    UiWriteOffDocument(
                        id = 100000000000016588,
                        number = "0s222100014578",
                        name = "Наименование документа",
                        reason =
                            UiWriteOffReason(
                                id = "961",
                                name = "Потери вследствие порчи товара ",
                            ),
                        dateGenerated = LocalDateTime.now(),
                        positionsCount = 1999.99f,
                        positionsWithMarkCount = 777.77f,
                        productsCount = 999,
                    ),
            )
            ContentDivider(
            )
            // This card has the same data as the fourth card except for the 54-character name from
            // the second card, so it pairs the untyped layout with long text.
            WriteOffDocumentDetailCard(
                modifier = Modifier.fillMaxWidth(),
                writeOffDocument =
                    UiWriteOffDocument(
                        id = 100000000000016588,
                        number = "0s222100014578",
                        name = "Документ ".repeat(6),
                        reason =
                            UiWriteOffReason(
                                id = "961",
                                name = "Потери вследствие порчи товара ",
                            ),
                        dateGenerated = LocalDateTime.now(),
                        positionsCount = 1999.99f,
                        positionsWithMarkCount = 777.77f,
                        productsCount = 999,
                    ),
            )
        }
    }
}
