/*
 * Builds the comment block on the support request details screen: it shows either the latest
 * comment card or an empty-state message, then at most one full-width button. The choice between
 * the "all comments" button and the "add comment" button depends on whether there is a comment,
 * the comment count and permission. Both buttons call the same onButtonClick, so the caller has to
 * work out which action was meant from its own state. The private preview renders four input
 * combinations one below another.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import evnetra.features.supportrequests.details.presentation.generated.resources.Res
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__button_add_comment
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__button_all_comments
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__label_last_comment
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__no_comments
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.component.CommentCard
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now

/**
 * Компонент для отображения блока комментариев.
 *
 * Если комментариев нет, показывает сообщение об их отсутствии и кнопку создания комментария (если разрешено).
 *
 * @param uiCommentData Последний комментарий к задаче, для отображения.
 * @param canCreateComments Разрешено ли создавать комментарии.
 * @param commentsCount Количество комментариев к задаче.
 * @param onButtonClick Клик на кнопки.
 * @param onFileClick Клик на кнопки комментария для открытия файла.
 * @param modifier Модификатор.
 */
@Composable
internal fun CommentSectionComponent(
	uiCommentData: UiCommentData?,
	canCreateComments: Boolean,
	commentsCount: Long,
	onButtonClick: () -> Unit,
	onFileClick: (UiAttachmentItemData) -> Unit,
	modifier: Modifier = Modifier,
) {
	// The caller's modifier goes to this Column, and its children are stacked from the top-start
	// corner.
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		if (uiCommentData != null) {
			// LastCommentBlock has no layout of its own, so its label, spacer and card are placed
			// straight into this Column as siblings.
			LastCommentBlock(uiCommentData, onFileClick)
		} else {
			NoComments()
		}

		// Because && binds tighter than ||, this reads as (comment present and count non-zero) or
		// canCreateComments. That is the same pair of conditions as the button branches below, so
		// the spacer appears exactly when a button follows. Example: comment present, count 0, no
		// permission gives neither spacer nor button.
		if (uiCommentData != null && commentsCount != 0L || canCreateComments) {
			Spacer(Modifier.height(HaloTheme.spacings.m5))
		}

		// The all-comments button takes priority. With a comment, count 2 and permission, only
		// that button is shown. With a comment but count 0 and permission, the card is still
		// shown, followed by the create button.
		if (uiCommentData != null && commentsCount != 0L) {
			OpenAllCommentsButtons(commentsCount, onButtonClick)
		} else if (canCreateComments) {
			CreateNewCommentButton(onButtonClick)
		}
	}
}

/** Кнопка для создания нового комментария. */
@Composable
private fun CreateNewCommentButton(
	onButtonClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// fillMaxWidth is chained after the caller's modifier. The test tag lets UI tests find this
	// button.
	HaloSecondarySmallButton(
		onClick = onButtonClick,
		modifier = modifier
			.fillMaxWidth()
			.testTag("SupportRequestsDetailsContent_NewCommentButton"),
		trailingContent = {
			Icon(
				imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
				contentDescription = null
			)
		},
	) {
		Text(text = stringResource(Res.string.feature_support_requests_detailed__button_add_comment))
	}
}

/** Кнопка для открытия всех комментариев. */
@Composable
private fun OpenAllCommentsButtons(
	commentsCount: Long,
	onButtonClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// Same layout and click handler as the create button, but with a different test tag so tests
	// can tell the two apart.
	HaloSecondarySmallButton(
		onClick = onButtonClick,
		modifier = modifier
			.fillMaxWidth()
			.testTag("SupportRequestsDetailsContent_AllCommentsButton"),
		trailingContent = {
			Icon(
				imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
				contentDescription = null
			)
		},
	) {
		Row(
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
		) {
			Text(text = stringResource(Res.string.feature_support_requests_detailed__button_all_comments))
			// The Long count is converted with toInt because the badge number state takes an Int.
			HaloBadge(
				state = HaloBadgeState.Number(commentsCount.toInt()),
				colors = HaloBadgeDefaults.grayColor()
			)
		}
	}
}

/** Блок с последним комментарием к заявке. */
@Composable
private fun LastCommentBlock(
	uiCommentData: UiCommentData,
	onFileClick: (UiAttachmentItemData) -> Unit,
) {
	// Section title above the card, drawn in the muted onSurfaceVariant color.
	Text(
		text = stringResource(Res.string.feature_support_requests_detailed__label_last_comment),
		style = HaloTheme.typography.titleSmall,
		overflow = TextOverflow.Ellipsis,
		color = HaloTheme.colors.onSurfaceVariant
	)

	Spacer(Modifier.height(HaloTheme.spacings.m6))

	// Only opening a file is wired through. The download, copy, edit and delete handlers are empty
	// lambdas, so those card actions do nothing here.
	CommentCard(
		uiCommentData = uiCommentData,
		onFileClick = onFileClick,
		onDownloadFile = {},
		onCopyToClipboard = {},
		onEditComment = {},
		onDeleteComment = {},
	)
}

/** Сообщение, если список комментариев пуст. */
@Composable
private fun NoComments(
	modifier: Modifier = Modifier,
) {
	// Centered, full-width text with padding on all sides, drawn in place of the card when
	// uiCommentData is null.
	Text(
		text = stringResource(Res.string.feature_support_requests_detailed__no_comments),
		style = HaloTheme.typography.bodyMedium,
		overflow = TextOverflow.Ellipsis,
		color = HaloTheme.colors.onSurfaceVariant,
		textAlign = TextAlign.Center,
		modifier = modifier
			.fillMaxWidth()
			.padding(HaloTheme.spacings.m6)
	)
}

/**
 * Renders the four combinations of having a comment and being allowed to create one, separated by
 * dividers.
 */
@Composable
private fun Preview() {

	// remember keeps this attachment list across recompositions. The UiCommentData below is
	// rebuilt each time with the current time.
	val commentAttachments: List<UiAttachmentItemData> = remember {
		listOf(
			UiAttachmentItemData(
				attachmentId = 0,
				fileName = "файл с длинным именем вот такой",
				path = "",
				url = "",
				mimeType = "application/pdf",
				type = AttachmentType.PDF
			),
			UiAttachmentItemData(
				attachmentId = 0,
				fileName = "Наименование документа",
				path = "",
				url = "",
				mimeType = "application/vnd.ms-excel",
				type = AttachmentType.EXCEL
			)
		)
	}

	val uiSupportRequestLastComment = UiCommentData(
		id = "3",
		author = UiCommentData.Author(
			photoUrl = null,
			name = "Иванова-Петрова А.Б.",
			username = "ivanova.a@company.example",
			firstName = null,
			lastName = null,
		),
		date = LocalDateTime.now(),
		photos = listOf("image_1", "image_2", "image_3"),
		attachments = commentAttachments,
		isEditable = true,
	)

	// Wraps the content in HaloTheme, whose colors, typography and spacings the components read.
	HaloTheme {
		Column(
			modifier = Modifier
				.background(HaloTheme.colors.surface)
				.padding(horizontal = 10.dp, vertical = 20.dp),
			verticalArrangement = Arrangement.spacedBy(20.dp),
		) {
			// Comment, count 2, permission: the card, then the all-comments button with badge 2.
			// The create button is hidden.
			CommentSectionComponent(
				uiCommentData = uiSupportRequestLastComment,
				canCreateComments = true,
				commentsCount = 2,
				onButtonClick = {},
				onFileClick = {},
			)

			HorizontalDivider()

			// Without permission the all-comments button still appears, because its condition
			// ignores canCreateComments.
			CommentSectionComponent(
				uiCommentData = uiSupportRequestLastComment,
				canCreateComments = false,
				commentsCount = 2,
				onButtonClick = {},
				onFileClick = {},
			)

			HorizontalDivider()

			// No comment, with permission: the empty message, the spacer, then the create button.
			CommentSectionComponent(
				uiCommentData = null,
				canCreateComments = true,
				commentsCount = 0,
				onButtonClick = {},
				onFileClick = {},
			)

			HorizontalDivider()

			// No comment, no permission: only the empty message, with no spacer.
			CommentSectionComponent(
				uiCommentData = null,
				canCreateComments = false,
				commentsCount = 0,
				onButtonClick = {},
				onFileClick = {},
			)
		}
	}
}
