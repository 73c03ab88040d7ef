/*
 * Builds a preview-style gallery of seven employee cards stacked in a full-width column, split by
 * dividers, each showing one combination of BaseEmployeeCard options: plain, clickable, with a
 * trailing delete button or radio button, with a bottom shift row, and with custom padding. The
 * trailing and bottom pieces are separate lambda values that employeeCards passes in as
 * componentInEnd and bottomContent. They take a BoxScope receiver to match those parameters. All
 * data is fixed sample text, and every click handler is an empty lambda, so nothing here holds
 * state.
 */
package ru.x5.mrm.composeUiComponents.employee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.resources.R

/**
 * Sample content showing [BaseEmployeeCard] in its different configurations.
 */
internal object ComposableSingletonsBaseEmployeeCard {
    /**
     * Root composable of the gallery; the background5 fill sits behind every card, so gaps left by
     * card padding show that colour.
     */
    val employeeCards: @Composable () -> Unit = {
        Column(
            modifier             = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background5)
        ) {
            // Passes only the text fields and a null avatar, so onClick, componentInEnd and
            // bottomContent keep whatever defaults BaseEmployeeCard declares.
            BaseEmployeeCard(
                avatar              = null,
                name                = "Иванов Иван Иванович",
                email               = "Inanov.Ivan@staff.example",
                firstName           = "Иван",
                lastName            = "Иванов",
                position            = "Директор универсама"
            )
            ContentDivider()
            // Very long name and position together with an empty onClick cover both overflow of
            // long text and the clickable form of the card.
            BaseEmployeeCard(
                avatar              = null,
                name                = "Константинопольский Константин Константинович",
                email               = "Konstantinopolsky.Konstantin@staff.example",
                firstName           = "Константин",
                lastName            = "Константинопольский",
                position            = "Повар производства-обвальщик 1 категории",
                onClick             = {}
            )
            ContentDivider()
            // Shows the trailing slot filled with an icon button.
            BaseEmployeeCard(
                avatar              = null,
                name                = "Петров Петр Петрович",
                email               = "Petrov.Petr@staff.example",
                firstName           = "Петр",
                lastName            = "Петров",
                position            = "Кассир",
                componentInEnd      = deleteButton
            )
            ContentDivider()
            // Same long text as the second card, now with a checked radio in the trailing slot, to
            // check that long text and the end component share the row.
            BaseEmployeeCard(
                avatar              = null,
                name                = "Константинопольский Константин Константинович",
                email               = "Konstantinopolsky.Konstantin@staff.example",
                firstName           = "Константин",
                lastName            = "Константинопольский",
                position            = "Повар производства-обвальщик 1 категории",
                componentInEnd      = checkedRadio
            )
            ContentDivider()
            // First card combining a trailing component with bottomContent.
            BaseEmployeeCard(
                avatar              = null,
                name                = "Смирнова Ольга Андреевна",
                email               = "Smirnova.Olga@staff.example",
                firstName           = "Ольга",
                lastName            = "Смирнова",
                position            = "Продавец",
                componentInEnd      = uncheckedRadio,
                bottomContent       = shiftRow
            )
            ContentDivider()
            // Repeats the previous layout with the longest sample text, using separate lambda
            // values for both slots.
            BaseEmployeeCard(
                avatar              = null,
                name                = "Константинопольский Константин Константинович",
                email               = "Konstantinopolsky.Konstantin@staff.example",
                firstName           = "Константин",
                lastName            = "Константинопольский",
                position            = "Повар производства-обвальщик 1 категории",
                componentInEnd      = uncheckedRadioInBox,
                bottomContent       = shiftRowWithCheck
            )
            ContentDivider()
            // Only card with explicit contentPaddingValues. Bottom is side minus 10.dp: if side
            // were 16.dp, bottom would be 6.dp. PaddingValues rejects negative values, so side
            // must stay at least 10.dp. The smaller bottom padding goes with the tighter top
            // padding of alignedShiftRow.
            BaseEmployeeCard(
                avatar              = null,
                name                = "Смирнова Ольга Андреевна",
                email               = "Smirnova.Olga@staff.example",
                firstName           = "Ольга",
                lastName            = "Смирнова",
                position            = "Продавец",
                contentPaddingValues = PaddingValues(
                    start  = AppTheme.dimens.offset.side,
                    top    = AppTheme.dimens.offset.side,
                    end    = AppTheme.dimens.offset.side,
                    bottom = AppTheme.dimens.offset.side - 10.dp
                ),
                bottomContent       = alignedShiftRow
            )
        }
    }

    /**
     * Takes no receiver because it is passed straight as the content of IconButton rather than
     * into a card slot.
     */
    val trashIcon: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.trash,
            tint = AppTheme.colors.iconSecondary
        )
    }

    /**
     * The BoxScope receiver makes it fit the componentInEnd parameter; its onClick does nothing.
     */
    val deleteButton: @Composable BoxScope.() -> Unit = {
        IconButton(
            onClick = {},
            content = trashIcon
        )
    }

    /**
     * Shows the selected state in the trailing slot.
     */
    val checkedRadio: @Composable BoxScope.() -> Unit = {
        AppRadioButton(
            checked = true
        )
    }

    /**
     * Passes no arguments, so the checked state comes from AppRadioButton's own default.
     */
    val uncheckedRadio: @Composable BoxScope.() -> Unit = {
        AppRadioButton()
    }

    /**
     * SpaceBetween in a full-width Row pushes the shift to the start and the counter group to the
     * end; dp12 top padding separates the row from the card text above.
     */
    val shiftRow: @Composable BoxScope.() -> Unit = {
        Row(
            modifier              = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppTheme.dimens.offset.dp12
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Times are plain strings that ShiftView displays as given; ACTIVE selects the shift
            // type it renders.
            ShiftView(
                type  = EmployeeShiftType.ACTIVE,
                start = "10:00",
                end   = "18:00"
            )
            // The start padding keeps at least side of space from the shift view when the row is
            // too narrow for SpaceBetween to add a gap; CenterVertically centres the 16-size icon
            // against the text line.
            Row(
                modifier             = Modifier
                    .padding(
                        start = AppTheme.dimens.offset.side
                    ),
                verticalAlignment     = Alignment.CenterVertically
            ) {
                Icon(
                    icon               = AppTheme.icons.x16.checkDouble,
                    tint               = AppTheme.colors.iconAdditional
                )
                // Formats the task_all_count resource with 5 and 10 as its two arguments; the
                // resource must accept two format arguments or formatting fails at runtime.
                Text(
                    text     = stringResource(R.string.task_all_count, 5, 10),
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dimens.offset.iconText
                        ),
                    color    = AppTheme.colors.textSecondary,
                    style    = AppTheme.typography.body2
                )
            }
        }
    }

    /**
     * Body matches uncheckedRadio, but as a separate value it can be changed for the sixth card
     * without touching the fifth.
     */
    val uncheckedRadioInBox: @Composable BoxScope.() -> Unit = {
        AppRadioButton()
    }

    /**
     * Body matches shiftRow line for line, so edits to one are not carried to the other.
     */
    val shiftRowWithCheck: @Composable BoxScope.() -> Unit = {
        Row(
            modifier              = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppTheme.dimens.offset.dp12
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            ShiftView(
                type  = EmployeeShiftType.ACTIVE,
                start = "10:00",
                end   = "18:00"
            )
            Row(
                modifier             = Modifier
                    .padding(
                        start = AppTheme.dimens.offset.side
                    ),
                verticalAlignment     = Alignment.CenterVertically
            ) {
                Icon(
                    icon               = AppTheme.icons.x16.checkDouble,
                    tint               = AppTheme.colors.iconAdditional
                )
                Text(
                    text     = stringResource(R.string.task_all_count, 5, 10),
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dimens.offset.iconText
                        ),
                    color    = AppTheme.colors.textSecondary,
                    style    = AppTheme.typography.body2
                )
            }
        }
    }

    /**
     * Differs from shiftRow in three ways: a top padding of only dp2, a clickable shift view, and
     * baseline alignment, so the shift text and the counter text line up on their baselines
     * instead of on their tops.
     */
    val alignedShiftRow: @Composable BoxScope.() -> Unit = {
        Row(
            modifier              = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppTheme.dimens.offset.dp2
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // alignByBaseline comes from the enclosing RowScope. The negative offset draws the
            // view buttonHorizontalSmall to the left without changing its measured size, so
            // SpaceBetween still places it where it would be without the offset. onClick makes
            // this the only clickable shift view in the gallery.
            ShiftView(
                type  = EmployeeShiftType.ACTIVE,
                modifier = Modifier
                    .alignByBaseline()
                    .offset(
                        x = -AppTheme.dimens.offset.buttonHorizontalSmall
                    ),
                start = "10:00",
                end   = "18:00",
                onClick = {}
            )
            // alignByBaseline on the whole inner Row uses that Row's baseline when lining up with
            // the shift view. CenterVertically still only aligns the icon and text inside it.
            Row(
                modifier             = Modifier
                    .padding(
                        start = AppTheme.dimens.offset.side
                    )
                    .alignByBaseline(),
                verticalAlignment     = Alignment.CenterVertically
            ) {
                Icon(
                    icon               = AppTheme.icons.x16.checkDouble,
                    tint               = AppTheme.colors.iconAdditional
                )
                // Same counter text as in the other shift rows; its baseline is the one the
                // baseline alignment of the inner Row follows.
                Text(
                    text     = stringResource(R.string.task_all_count, 5, 10),
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dimens.offset.iconText
                        ),
                    color    = AppTheme.colors.textSecondary,
                    style    = AppTheme.typography.body2
                )
            }
        }
    }
}
