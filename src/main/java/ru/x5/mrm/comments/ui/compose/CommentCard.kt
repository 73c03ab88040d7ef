/*
 * Renders one comment as a card: the author's avatar on the left, and a rounded bubble on the
 * right holding the author name, an optional edit/delete menu, the text, attachment rows with
 * print buttons, a photo strip and a right-aligned timestamp. CommentCard handles the outer layout
 * and adapts the callbacks. Attachment, print and photo callbacks receive the item that was
 * clicked, while edit and delete are widened to the whole UiCommentData, because CommentContent
 * reports them with no arguments. The isUserComment flag swaps background10 and background5
 * between the avatar/bubble and the photo placeholders, and the spacing between sections depends
 * on which sections are present.
 */
package ru.x5.mrm.comments.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.attachment.AttachmentItem
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.image.FixedGalleryImagesRow
import ru.x5.mrm.composeUiComponents.image.PersonPhotoV2
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.ktx.isThatYear
import ru.x5.mrm.core.ktx.orDummy
import ru.x5.mrm.core.ktx.plusYears
import ru.x5.mrm.core.model.AttachmentType
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

/**
 * Public entry point for a single comment. It draws the avatar, an 8dp gap, then the content
 * bubble in one full-width row. The caller's modifier comes first, so its size or click rules wrap
 * the whole card, including the background and padding added here.
 */
@Suppress("UnusedProps")
@Composable
public fun CommentCard(
    data: UiCommentData,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.surface,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = AppTheme.dimens.offset.side,
        vertical = AppTheme.dimens.offset.dp8
    ),
    onAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPhotoClick: (String) -> Unit,
    onEditClick: (UiCommentData) -> Unit,
    onDeleteClick: (UiCommentData) -> Unit,
) {
    // The background is applied before the padding, so the padded margin is painted with
    // backgroundColor too. Swapping the two calls would leave the margin transparent.
    Row(
        modifier = modifier.then(
            Modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(contentPadding)
        )
    ) {
        // The avatar gets the same shade as the bubble: background10 for the user's own comments,
        // background5 for others.
        PersonPhotoV2(
            photoUrl = data.author.photoUrl,
            username = data.author.username,
            firstName = data.author.firstName,
            lastName = data.author.lastName,
            photoSize = AppTheme.dimens.size.personPhotoXS,
            elevation = AppTheme.elevations.tiny,
            backgroundColor = if (data.isUserComment) AppTheme.colors.background10 else AppTheme.colors.background5
        )

        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))

        // weight(1f) gives the bubble all the width left after the avatar and the spacer. The clip
        // uses the medium shape with only the top-start corner cut down to 4dp, the corner facing
        // the avatar. Edit and delete lambdas close over data, so they hand the whole comment back
        // to the caller.
        CommentContent(
            data = data,
            onAttachmentClick = { onAttachmentClick(it) },
            onPrintAttachmentClick = { onPrintAttachmentClick(it) },
            onImageClick = { onPhotoClick(it) },
            modifier = Modifier
                .weight(1f)
                .clip(AppTheme.shapes.medium.copy(topStart = CornerSize(4.dp))),
            onEditClick = { onEditClick(data) },
            onDeleteClick = { onDeleteClick(data) },
        )
    }
}

/**
 * Builds the bubble column top to bottom: a header row, optional text, optional attachments,
 * optional photos, then the timestamp. Each optional section checks the sections before it to
 * choose its top padding.
 */
@Suppress("LongParameterList", "UnusedProps")
@Composable
private fun CommentContent(
    data: UiCommentData,
    modifier: Modifier = Modifier,
    onAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
    onImageClick: (String) -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // remember keeps one formatter holder per composition instead of rebuilding it on every
    // recomposition. createDateFormatter returns a ThreadLocal, so each thread reads its own
    // SimpleDateFormat. This pattern includes the year.
    val dateFormatterFull: ThreadLocal<SimpleDateFormat> = remember {
        createDateFormatter("dd MMM yyyy  HH:mm")
    }
    // Same pattern without the year, used for dates that pass isThatYear.
    val dateFormatterShort: ThreadLocal<SimpleDateFormat> = remember {
        createDateFormatter("dd MMM  HH:mm")
    }

    // The background is added after the caller's modifier, so the clip that CommentCard passes in
    // also cuts this background to the rounded bubble shape.
    Column(
        modifier = modifier.then(
            Modifier.background(
                if (data.isUserComment) AppTheme.colors.background10
                else AppTheme.colors.background5
            )
        )
    ) {
        // The header has a fixed touch-target height, so it is the same height whether or not the
        // menu button below is shown.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.dimens.size.touchTargetDefault),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) with one line and ellipsis lets a long author name shrink instead of
            // pushing the menu button out of the row. orDummy supplies the text when the name is
            // absent.
            Text(
                text = data.author.name.orDummy(),
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.offset.dp12)
                    .weight(1f),
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.captionMedium
            )

            // The menu button and its dropdown are only composed for comments marked editable.
            if (data.isEditable) {
                // rememberSaveable keeps the open/closed flag across activity recreation. Because
                // it sits inside the if, the state is dropped when isEditable becomes false.
                var isExpandedMenu by rememberSaveable {
                    mutableStateOf(false)
                }

                // The Box anchors the DropdownMenu to the button, so the menu opens next to the
                // icon.
                Box {
                    AppTextButton(
                        onClick = { isExpandedMenu = true },
                        icon = {
                            Icon(
                                icon = AppTheme.icons.x24.moreVertical,
                                modifier = Modifier,
                                tint = AppTheme.colors.textPrimary,
                            )
                        },
                    )
                    // Tapping outside or pressing back calls onDismissRequest, which closes the
                    // menu without calling either action.
                    DropdownMenu(
                        expanded = isExpandedMenu,
                        onDismissRequest = { isExpandedMenu = false },
                        modifier = Modifier.background(AppTheme.colors.modal)
                    ) {
                        // Each item runs its callback first and then closes the menu, so the
                        // action fires even if the composable leaves the screen afterwards.
                        DropdownMenuItem(
                            onClick = {
                                onEditClick()
                                isExpandedMenu = false
                            }
                        ) {
                            Text(text = stringResource(R.string.change))
                        }
                        DropdownMenuItem(
                            onClick = {
                                onDeleteClick()
                                isExpandedMenu = false
                            }
                        ) {
                            Text(text = stringResource(R.string.delete))
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp2))

        // Null and empty text are both treated as "no text", so no empty Text with padding is laid
        // out.
        data.text?.takeIf { it.isNotEmpty() }?.let {
            Text(
                text = it,
                modifier = Modifier.padding(
                    start = AppTheme.dimens.offset.dp12,
                    end = AppTheme.dimens.offset.dp12
                ),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1
            )
        }

        // The attachment block gets an 8dp top margin only when text is above it. Otherwise it
        // sits directly under the 2dp header gap.
        if (data.attachments.isNotEmpty()) {
            Column(
                modifier = Modifier.padding(
                    start = AppTheme.dimens.offset.dp2,
                    end = AppTheme.dimens.offset.dp2,
                    top = if (!data.text.isNullOrEmpty()) AppTheme.dimens.offset.dp8 else 0.dp
                )
            ) {
                // Every row except the last gets 8dp of bottom padding. With two attachments,
                // index 0 gets 8dp and index 1 (size − 1) gets 0dp, so the spacing below the block
                // is left to the sections that follow.
                data.attachments.forEachIndexed { index, attachment ->
                    Row(
                        modifier = Modifier
                            .padding(
                                bottom = if (index != data.attachments.size - 1) {
                                    AppTheme.dimens.offset.dp8
                                } else {
                                    0.dp
                                }
                            )
                            .wrapContentSize()
                    ) {
                        // weight(1f, fill = false) lets a long file name shrink so the print
                        // button stays visible, without stretching a short name across the row.
                        // Its end corners are squared so it joins the button.
                        AttachmentItem(
                            data = attachment,
                            onClick = { onAttachmentClick(attachment) },
                            modifier = Modifier.weight(1f, fill = false),
                            backgroundColor = AppTheme.colors.transparent,
                            shape = AppTheme.shapes.small.copy(
                                topEnd = CornerSize(0.dp),
                                bottomEnd = CornerSize(0.dp)
                            )
                        )
                        // Its start corners are squared to mirror the attachment item, so the pair
                        // reads as one rounded pill.
                        AppTextButton(
                            onClick = { onPrintAttachmentClick(attachment) },
                            shape = AppTheme.shapes.small.copy(
                                topStart = CornerSize(0.dp),
                                bottomStart = CornerSize(0.dp)
                            ),
                            icon = {
                                Icon(
                                    icon = AppTheme.icons.x24.printer,
                                    modifier = Modifier,
                                    tint = AppTheme.colors.textPrimary,
                                )
                            },
                        )
                    }
                }
            }
        }

        // The photo strip gets no top margin only when neither text nor attachments come before
        // it. A comment with attachments but no text still gets 8dp.
        if (data.photos.isNotEmpty()) {
            FixedGalleryImagesRow(
                images = data.photos,
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimens.offset.dp12,
                        end = AppTheme.dimens.offset.dp12,
                        top = if (data.text.isNullOrEmpty() && data.attachments.isEmpty()) {
                            0.dp
                        } else {
                            AppTheme.dimens.offset.dp8
                        }
                    ),
                onClickPhoto = { index -> onImageClick(data.photos[index]) },
                imageSize = AppTheme.dimens.size.imageS,
                placeholderBackground = if (data.isUserComment) {
                    AppTheme.colors.background5
                } else {
                    AppTheme.colors.background10
                },
            )
        }

        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))

        // When data.date.isThatYear() is true, the short pattern without the year is used;
        // otherwise the full pattern is used. get() is read on the composing thread, and a null
        // result or formatting result falls back through orDummy.
        Text(
            text = if (data.date.isThatYear()) {
                dateFormatterShort.get()?.format(data.date)
            } else {
                dateFormatterFull.get()?.format(data.date)
            }.orDummy(),
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.offset.dp12,
                    end = AppTheme.dimens.offset.dp12,
                    bottom = AppTheme.dimens.offset.dp12
                )
                .fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.End,
            style = AppTheme.typography.caption
        )
    }
}

/**
 * Preview of several cards stacked on a background5 column. All callbacks are no-ops.
 */
@Preview
@Composable
private fun CommentCardsPreview() {
    // The samples cover: everything at once; text only from another author; photos and attachments
    // without text; a very long author name with attachments; a previous-year date with text and
    // photos; and a previous-year date with photos only. Together these exercise every padding
    // branch, both date patterns, name ellipsis, and an oversized file name built with repeat(20).
    val comments = listOf(
        UiCommentData(
            id = UUID.randomUUID().toString(),
            author = UiCommentData.Author(
                null,
                "Соколова-Ветрова А.Б.",
                "Sokolova.Anna@company.example",
                null,
                null,
            ),
            date = Date(),
            text = "У нас сейчас есть отображение статистики товаров, но нет возможности провалиться и увидеть список товаров, по которым косяк",
            photos = listOf(
                "image_1",
                "image_2",
                "image_3",
                "image_4",
                "image_5",
                "image_6",
                "image_7",
            ),
            attachments = listOf(
                UiAttachmentItemData(0, "test.txt", "", "", "", AttachmentType.UNKNOWN),
                UiAttachmentItemData(1, "Long".repeat(20) + "-20-02-1988.pdf", "", "", "", AttachmentType.PDF)
            ),
            isUserComment = true,
            isEditable = true,
        ),
        UiCommentData(
            id = UUID.randomUUID().toString(),
            author = UiCommentData.Author(
                null,
                "Тестов Т.Т.",
                "Testov.Timur@company.example",
                null,
                null,
            ),
            date = Date(),
            text = "Эти задачи будут отрабатываться на мобилке. Отработка товаров аналогична процессу адаптации.",
        ),
        UiCommentData(
            id = UUID.randomUUID().toString(),
            author = UiCommentData.Author(
                null,
                "Соколова-Ветрова А.Б.",
                "Sokolova.Anna@company.example",
                null,
                null,
            ),
            date = Date(),
            photos = listOf(
                "image_1",
                "image_2",
                "image_3",
            ),
            attachments = listOf(
                UiAttachmentItemData(0, "test.txt", "", "", "", AttachmentType.UNKNOWN)
            ),
            isUserComment = true,
            isEditable = true,
        ),
        UiCommentData(
            id = UUID.randomUUID().toString(),
            author = UiCommentData.Author(
                null,
                "Длиннофамильный-Тестовый Тимофей Тимофеевич",
                "DlinnofamilnyTestovy.Timofey@company.example",
                null,
                null,
            ),
            date = Date(),
            text = "Эти задачи будут отрабатываться на мобилке. Отработка товаров аналогична процессу адаптации.",
            attachments = listOf(
                UiAttachmentItemData(0, "test.txt", "", "", "", AttachmentType.UNKNOWN),
                UiAttachmentItemData(1, "Long".repeat(20) + "-20-02-1988.pdf", "", "", "", AttachmentType.PDF)
            )
        ),
        UiCommentData(
            id = UUID.randomUUID().toString(),
            author = UiCommentData.Author(
                null,
                "Соколова-Ветрова А.Б.",
                "Sokolova.Anna@company.example",
                null,
                null,
            ),
            date = Date().plusYears(-1),
            text = "У нас сейчас есть отображение статистики товаров, но нет возможности провалиться и увидеть список товаров, по которым косяк",
            photos = listOf(
                "image_1",
                "image_2",
                "image_3",
                "image_4",
                "image_5",
            ),
            isUserComment = true,
            isEditable = true
        ),
        UiCommentData(
            id = UUID.randomUUID().toString(),
            author = UiCommentData.Author(
                null,
                "Тестов Т.Т.",
                "Testov.Timur@company.example",
                null,
                null,
            ),
            date = Date().plusYears(-1),
            photos = listOf(
                "image_1",
                "image_2",
                "image_3",
                "image_4",
            )
        ),
    )

    // AppTheme must wrap the cards because every color, dimension, shape and icon used here is
    // read from it.
    AppTheme {
        Column(modifier = Modifier.background(AppTheme.colors.background5)) {
            comments.forEach {
                CommentCard(
                    data = it,
                    onAttachmentClick = {},
                    onPrintAttachmentClick = {},
                    onPhotoClick = {},
                    onEditClick = {},
                    onDeleteClick = {},
                )
            }
        }
    }
}
