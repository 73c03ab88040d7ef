/*
 * Draws an employee list card as a photo on the left and a text column on the right holding the
 * name and position, with an optional tap action, an action slot at the end and a slot below the
 * text. One PaddingValues is split into its four sides, resolved for the current layout direction,
 * and each side goes to whichever child sits at that edge. This is why the text column, the action
 * box and the bottom box change their own padding depending on which optional slots are present.
 * The preview below shows three cards with only the required fields.
 */
package ru.x5.mrm.composeUiComponents.employee

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.image.PersonPhotoV2
import ru.x5.mrm.core.ktx.getOrDummy

@Composable
fun BaseEmployeeCard(
    employeePhoto: String?,
    employeeName: String?,
    employeeUsername: String?,
    employeeFirstName: String?,
    employeeLastName: String?,
    employeePosition: String?,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(AppTheme.dimens.offset.side),
    backgroundColor: Color = AppTheme.colors.surface,
    highlightNameString: String = "",
    onClick: (() -> Unit)? = null,
    actionContent: (@Composable BoxScope.() -> Unit)? = null,
    bottomContent: (@Composable BoxScope.() -> Unit)? = null
) {
    // Start and end are resolved against the layout direction, so in right-to-left layouts the
    // photo's padding lands on the right.
    val layoutDirection = LocalLayoutDirection.current
    val topPadding = paddingValues.calculateTopPadding()
    val bottomPadding = paddingValues.calculateBottomPadding()
    val startPadding = paddingValues.calculateStartPadding(layoutDirection)
    val endPadding = paddingValues.calculateEndPadding(layoutDirection)

    // The clickable modifier is only added when a callback is given, so cards without onClick get
    // no click handling at all.
    val clickableModifier = if (onClick != null) Modifier.clickable { onClick.invoke() } else Modifier

    // Background comes before the clickable modifier in the chain, so the colour fills the whole
    // card, including the padded area that can be tapped.
    Box(modifier = modifier.background(backgroundColor).then(clickableModifier)) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The photo takes only start and top padding. The row is as tall as its tallest
                // child, so bottom spacing comes from the text column or the bottom slot.
                PersonPhotoV2(
                    photoUrl = employeePhoto,
                    username = employeeUsername,
                    photoSize = AppTheme.dimens.size.personPhotoS,
                    elevation = AppTheme.elevations.tiny,
                    firstName = employeeFirstName,
                    lastName = employeeLastName,
                    modifier = Modifier.padding(start = startPadding, top = topPadding)
                )
                // This gap of one side offset is also added into the bottom slot's start inset, so
                // the two must stay equal to keep the slot lined up with the text.
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                // When an action is shown, the action box supplies the end spacing, so the text
                // only needs a small gap before it.
                val endDp = if (actionContent != null) AppTheme.dimens.offset.dp4 else endPadding
                // Bottom padding is dropped here when a bottom slot exists, because that slot adds
                // bottomPadding below itself instead.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            top = topPadding,
                            end = endDp,
                            bottom = if (bottomContent != null) 0.dp else bottomPadding
                        )
                ) {
                    Text(
                        text = buildAnnotatedString {
                            val style =
                                SpanStyle(color = AppTheme.colors.attention)
                            // A null name is replaced through getOrDummy, and the highlight search
                            // runs on that same string.
                            val name = employeeName.getOrDummy()
                            // Highlight every case-insensitive occurrence of the search string in the name
                            if (highlightNameString.isNotEmpty()) {
                                // Regex.escape makes the search string literal, so characters such
                                // as dots or brackets are not read as regex syntax. For a name
                                // "Ann Pete" and the search string "pe", one match starts at 4 and
                                // gets the style over 4 until 6.
                                Regex(
                                    pattern = Regex.escape(highlightNameString),
                                    option = RegexOption.IGNORE_CASE
                                ).findAll(name).map { it.range.first }.toList().forEach {
                                    addStyle(start = it, end = it + highlightNameString.length, style = style)
                                }
                            }
                            // The styles are added before any text, but their ranges are absolute
                            // offsets into the final string, so appending the name afterwards
                            // still puts each highlight on the matched characters.
                            append(name)
                        },
                        style = AppTheme.typography.body1Medium,
                        color = AppTheme.colors.textPrimary,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp2))
                    Text(
                        text = employeePosition.getOrDummy(),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                if (actionContent != null) {
                    // The box is a full touch target with the icon centred in it. Each edge's
                    // padding is reduced by half the gap between target and icon, so the visible
                    // icon lines up with the card's padding. With topPadding 16, target 48 and
                    // icon 24, the top becomes 16 − 12 = 4. The value is clamped at 0 when the
                    // padding is smaller than that half gap.
                    Box(
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                top = if (topPadding - ((AppTheme.dimens.size.touchTargetDefault - AppTheme.dimens.size.icon) / 2) < 0.dp)
                                    0.dp else {
                                    topPadding - ((AppTheme.dimens.size.touchTargetDefault - AppTheme.dimens.size.icon) / 2)
                                },
                                end = if (endPadding - ((AppTheme.dimens.size.touchTargetDefault - AppTheme.dimens.size.icon) / 2) < 0.dp)
                                    0.dp else {
                                    endPadding - ((AppTheme.dimens.size.touchTargetDefault - AppTheme.dimens.size.icon) / 2)
                                },
                                bottom = 0.dp
                            )
                            .size(AppTheme.dimens.size.touchTargetDefault),
                        contentAlignment = Alignment.Center
                    ) {
                        actionContent()
                    }
                }
            }
            // The start inset is the start padding plus the photo width plus the spacer, so slot
            // content begins where the name and position text begins.
            if (bottomContent != null) {
                Box(
                    modifier = Modifier
                        .padding(
                            start = startPadding + AppTheme.dimens.size.personPhotoS + AppTheme.dimens.offset.side,
                            top = 0.dp,
                            end = endPadding,
                            bottom = bottomPadding
                        )
                ) {
                    bottomContent()
                }
            }
        }
    }
}

@Preview(
    showBackground = true,
    name = "095.01 Person | 01" + "People | Person List View",
)
@Composable
private fun BaseEmployeeCardsPreview() {
    // The card's default parameters read AppTheme values, so the previews are drawn inside
    // AppTheme.
    AppTheme {
        Column {
            BaseEmployeeCard(
                employeePhoto = "https://photos.example/person-1.png",
                employeeName = "Irina Petrova",
                employeeUsername = "u01",
                employeeFirstName = "Irina",
                employeeLastName = "Petrova",
                employeePosition = "Перекладыватель Выдергиваний"
            )
            BaseEmployeeCard(
                employeePhoto = "https://photos.example/person-2.jpg",
                employeeName = "Oleg Smirnov",
                employeeUsername = "u01",
                employeeFirstName = "Oleg",
                employeeLastName = "Smirnov",
                employeePosition = "Руководитель рыночный диалог Авито"
            )
            BaseEmployeeCard(
                employeePhoto = "https://photos.example/person-3.jpg",
                employeeName = "Maria Ivanova Orlova",
                employeeUsername = "u01",
                employeeFirstName = "Maria",
                employeeLastName = "Orlova",
                employeePosition = "Система Поставщиков Тары"
            )
        }
    }
}
