/*
 * Holds three composable lambdas as shared values: a back-arrow icon with a localized description,
 * a localized section header for lazy list items, and a BagBanner built from fixed sample bag
 * data. Each lambda is created once, when the object is first accessed, and then reused.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__cd_back
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_opened_bag_header_text

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models.UnaMigrationUiOpenedBag

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsReturnToDistributionCenterPrepareScreenContentKt {
    /**
     * With no receiver, this fits any slot that takes a plain composable, and the description is
     * looked up during composition.
     */
    internal val arrowBackIcon: @Composable () -> Unit = {
        Icon(
            icon = HaloIcons.X24.arrowLeft,
            contentDescription = stringResource(Res.string.returnToDistributionCenter__cd_back),
        )
    }

    /**
     * The LazyItemScope receiver limits use to lazy list item content.
     */
    internal val sectionHeaderText: @Composable LazyItemScope.() -> Unit = {
        SectionText(stringResource(Res.string.returnToDistributionCenter__prepare_opened_bag_header_text))
    }

    /**
     * The nine constructor arguments are positional, so reordering that constructor's same-typed
     * parameters would still compile but shift the values.
     */
    internal val bagBannerPreview: @Composable FlowColumnScope.() -> Unit = {
        BagBanner(
            bag = UnaMigrationUiOpenedBag(
                "1",
                "BAG-1",
                "01.01.2026",
                "Открыт",
                2,
                false,
                null,
                null,
                false,
            ),
        )
    }
}
