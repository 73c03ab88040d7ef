/*
 * Holds fixed composable lambdas for the goods return positions screen: dialog button texts, top
 * bar icons, a shown or hidden FakeHardwareButton, status and label texts, empty slots, skeleton
 * loading layouts, and sample renderings of ListContent, TopBar and BottomBar. Each lambda is a
 * val created once when the object initializes, so every caller passes the same instance on each
 * recomposition rather than building a new one. The lambdas keep no state. The text lambdas read
 * localized strings through stringResource, so they only work when invoked inside a composition.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_dialog_cancel
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_dialog_choose
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_label_alcohol
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_label_markable
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_status_confirmed
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_status_declined

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.sorting
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shared composable lambda instances used by the goods return positions screen content.
 */
@Suppress("UnusedReceiverParameter", "ObjectPropertyName")
internal object `ComposableSingletons$GoodsReturnPositionsComponentContentKt` {

    /**
     * Cancel button text for a dialog. The string is looked up on every composition, so it follows
     * the current locale.
     */
    internal val `lambda$255458277`: @Composable () -> Unit = {
        Text(stringResource(Res.string.goods_return_dialog_cancel))
    }

    /**
     * Choose button text for a dialog, resolved the same way as the cancel text.
     */
    internal val `lambda$515116785`: @Composable () -> Unit = {
        Text(stringResource(Res.string.goods_return_dialog_choose))
    }

    /**
     * Draws the 24-size left arrow icon with no extra arguments.
     */
    internal val `lambda$_1710953811`: @Composable () -> Unit = {
        HaloIcons.X24.arrowLeft.Icon()
    }

    /**
     * Draws the 24-size sorting icon with no extra arguments.
     */
    internal val `lambda$1975319704`: @Composable () -> Unit = {
        HaloIcons.X24.sorting.Icon()
    }

    /**
     * Content for AnimatedVisibility, whose scope is the receiver but is not used here. It renders
     * FakeHardwareButton with visible set to true.
     */
    internal val `lambda$_780518766`: @Composable AnimatedVisibilityScope.() -> Unit = {
        FakeHardwareButton(visible = true)
    }

    /**
     * Same slot shape as the lambda above, but it passes visible = false, so it covers the hidden
     * case.
     */
    internal val `lambda$1648656315`: @Composable AnimatedVisibilityScope.() -> Unit = {
        FakeHardwareButton(visible = false)
    }

    // region Labels
    internal val `lambda$974232409`: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.goods_return_list_status_confirmed))
    }

    /**
     * RowScope text slot for the declined status, the counterpart of the confirmed text above.
     */
    internal val `lambda$482514512`: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.goods_return_list_status_declined))
    }

    /**
     * RowScope text slot showing the alcohol label string.
     */
    internal val `lambda$_85457711`: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.goods_return_list_label_alcohol))
    }

    /**
     * RowScope text slot showing the markable label string.
     */
    internal val `lambda$_653429934`: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.goods_return_list_label_markable))
    }
    // endregion

    // Empty slot content
    internal val `lambda$_1757468866`: @Composable () -> Unit = {}

    /**
     * ListContent sample with a null second argument, an empty list, flags false and true, and
     * seven no-op callbacks, so every event it raises is ignored.
     */
    internal val `lambda$6539112`: @Composable () -> Unit = {
        ListContent(
            Modifier,
            null,
            emptyList(),
            false,
            true,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }

    /**
     * TopBar sample whose two callbacks do nothing.
     */
    internal val `lambda$_144553292`: @Composable () -> Unit = {
        TopBar({}, {})
    }

    // Skeleton placeholders
    internal val `lambda$_69307557`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Title skeleton: a box spanning 60% of the width and m10 tall, always covered by a
            // visible placeholder.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(HaloTheme.spacings.m10)
                    .placeholder(visible = true),
            )

            // Larger gap (m6) after the title than the m4 gaps between field rows.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

            // The first row passes false and the later rows use SkeletonFieldRow's default, so the
            // first row can look different from the rest.
            SkeletonFieldRow(false)

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            SkeletonFieldRow()

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            SkeletonFieldRow()

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            SkeletonFieldRow()
        }
    }

    /**
     * The same 60%-wide title placeholder on its own, without the field rows.
     */
    internal val `lambda$_1061826704`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(HaloTheme.spacings.m10)
                .placeholder(visible = true),
        )
    }

    // Empty slot content
    internal val `lambda$_1406742449`: @Composable () -> Unit = {}

    /**
     * Three field skeleton rows for a ColumnScope slot. Spacing sits only between rows, so the
     * caller controls the outer padding.
     */
    internal val `lambda$_943909672`: @Composable ColumnScope.() -> Unit = {
        SkeletonFieldRow(false)

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

        SkeletonFieldRow()

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

        SkeletonFieldRow()
    }

    /**
     * BottomBar sample built from previewButtons with canGoNext = false.
     */
    internal val `lambda$1162091812`: @Composable () -> Unit = {
        BottomBar(
            buttons = previewButtons(canGoNext = false),
        )
    }

    /**
     * The canGoNext = true version of the bar above, so both button states can be rendered.
     */
    internal val `lambda$1685827504`: @Composable () -> Unit = {
        BottomBar(
            buttons = previewButtons(canGoNext = true),
        )
    }

    /**
     * ListContent sample with a claim from previewClaim(emptyList()) and both flags false. It
     * differs from the earlier sample, which has a null claim and a true second flag.
     */
    internal val `lambda$1976330169`: @Composable () -> Unit = {
        ListContent(
            Modifier,
            previewClaim(emptyList()),
            emptyList(),
            false,
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}
