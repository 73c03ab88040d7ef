/*
 * Renders two parts of a support request details screen: a column of formatted date fields and a
 * horizontally scrolling row of attachment cards. Dates reads registrationTime and slaDate from
 * UiSupportRequestDetailed, formats each one with the same dd_MM_yyyy_hh_mm pattern, and shows a
 * labelled field only for values that are not null. AttachmentRow gives each card its list
 * position, which it passes to both the click callback and the test tag builder.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import evnetra.features.supportrequests.details.presentation.generated.resources.Res
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__created_date
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__sla_date
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.UiAttachmentFile
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyHorizontalField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestDetailed

/**
 * Each date is formatted at most once per distinct input value, and a missing value leaves its
 * Spacer in place.
 */
@Composable
private fun Dates(uiSupportRequestDetailed: UiSupportRequestDetailed) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        // remember is keyed on the registration time, so the string is formatted again whenever a
        // request with a different registration time is passed in.
        val createdDateString = remember(uiSupportRequestDetailed.registrationTime) {
            // A null registrationTime makes let return null, so the created-date field is skipped.
            uiSupportRequestDetailed.registrationTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) }
        }
        if (createdDateString != null) {
            LegacyHorizontalField(
                label = stringResource(Res.string.feature_support_requests_detailed__created_date),
                value = createdDateString
            )
        }

        // This spacer is drawn even when either date field is hidden, so spacing stays the same
        // whatever data is present.
        Spacer(Modifier.height(HaloTheme.spacings.m8))

        // Keyed on slaDate like the created date. A null slaDate hides only this field.
        val slaDateString = remember(uiSupportRequestDetailed.slaDate) {
            uiSupportRequestDetailed.slaDate?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) }
        }
        if (slaDateString != null) {
            LegacyHorizontalField(
                label = stringResource(Res.string.feature_support_requests_detailed__sla_date),
                value = slaDateString
            )
        }
    }
}

/**
 * Callers get positions rather than files, so they must resolve an index against the same list
 * they passed in.
 */
@Composable
private fun AttachmentRow(
    uiAttachmentList: List<UiAttachmentFile>,
    onAttachmentClick: (fileIndex: Int) -> Unit,
    attachmentTag: (fileIndex: Int) -> String,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // No key is given, so items are tracked by position, and the index in each lambda matches
        // the current order of uiAttachmentList.
        itemsIndexed(uiAttachmentList) { index, uiAttachmentFile ->
            LegacyAttachmentCard(
                attachmentFile = uiAttachmentFile,
                onLongClick = { onAttachmentClick(index) },
                modifier = Modifier
                    .testTag(testTag = attachmentTag(index)),
            )
        }
    }
}
