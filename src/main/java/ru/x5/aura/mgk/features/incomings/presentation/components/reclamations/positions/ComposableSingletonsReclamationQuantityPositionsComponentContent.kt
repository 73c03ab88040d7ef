/*
 * Holds composable lambdas as properties of one object, so each lambda is created once and the
 * same instance can be passed wherever a content slot is expected. Small pieces draw a
 * hardware-button state, a design-system icon, the scan label or a list gap. Larger ones render
 * the positions list and the bottom bar in fixed states, using mock data and callbacks that do
 * nothing. The receiver type decides where each lambda can be called: AnimatedVisibilityScope ones
 * only inside animated-visibility content, and the LazyItemScope one only inside a lazy list item.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.txt_scan

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.listChecklist
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.menuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.sorting
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Every member is a val initialised when the object is first accessed, so repeated compositions
 * reuse the same lambda instances.
 */
object ComposableSingletonsReclamationQuantityPositionsComponentContent {
    /**
     * Shows the fake hardware button in its on state; its AnimatedVisibilityScope receiver lets it
     * serve as the content of an AnimatedVisibility block.
     */
    val animatedHardwareButtonOn: @Composable AnimatedVisibilityScope.() -> Unit = {
        FakeHardwareButton(
            isOn = true,
        )
    }
    /**
     * Same as the on variant, but with isOn = false for the opposite visibility branch.
     */
    val animatedHardwareButtonOff: @Composable AnimatedVisibilityScope.() -> Unit = {
        FakeHardwareButton(
            isOn = false,
        )
    }
    val arrowLeftIcon: @Composable () -> Unit = {
        Icon(icon = HaloIcons.X24.arrowLeft)
    }
    val listChecklistIcon: @Composable () -> Unit = {
        Icon(icon = HaloIcons.X24.listChecklist)
    }
    val sortingIcon: @Composable () -> Unit = {
        Icon(icon = HaloIcons.X24.sorting)
    }
    val menuKebabIcon: @Composable () -> Unit = {
        Icon(icon = HaloIcons.X24.menuKebab)
    }
    /**
     * The label comes from the generated txt_scan string resource, so its text follows the current
     * locale.
     */
    val scanText: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.txt_scan))
    }
    /**
     * Adds a vertical gap of the theme's m4 spacing, meant to be emitted as its own lazy list
     * item.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
    }
    /**
     * Draws the same kebab icon as menuKebabIcon but is a separate lambda instance.
     */
    val menuKebabIcon2: @Composable () -> Unit = {
        Icon(icon = HaloIcons.X24.menuKebab)
    }
    /**
     * Renders the list with mock positions built with withTasks = false, night check off and
     * interactions on; all callbacks are empty, so taps have no effect.
     */
    val positionsListWithMockPositions: @Composable () -> Unit = {
        val reclamation = createMockReclamation()
        val positions = createMockPositions(withTasks = false)
        PositionsList(
            reclamation = reclamation,
            positions = positions,
            isRefreshing = false,
            interactionsEnabled = true,
            nightCheckEnabled = false,
            onItemClick = { /* no-op */ },
            onMenuClick = { /* no-op */ },
            onMarkAllScanned = { /* no-op */ },
            onMarkAllAbsent = { /* no-op */ },
            onClearAllPositions = { /* no-op */ },
            onScanClick = { /* no-op */ },
        )
    }
    /**
     * Differs from positionsListWithMockPositions only in withTasks = true and nightCheckEnabled =
     * true.
     */
    val positionsListWithMockPositionsTrue: @Composable () -> Unit = {
        val reclamation = createMockReclamation()
        val positions = createMockPositions(withTasks = true)
        PositionsList(
            reclamation = reclamation,
            positions = positions,
            isRefreshing = false,
            interactionsEnabled = true,
            nightCheckEnabled = true,
            onItemClick = { /* no-op */ },
            onMenuClick = { /* no-op */ },
            onMarkAllScanned = { /* no-op */ },
            onMarkAllAbsent = { /* no-op */ },
            onClearAllPositions = { /* no-op */ },
            onScanClick = { /* no-op */ },
        )
    }
    /**
     * Passes emptyList() for positions to show how the list looks with nothing to display, while
     * keeping a mock reclamation.
     */
    val positionsListEmpty: @Composable () -> Unit = {
        val reclamation = createMockReclamation()
        PositionsList(
            reclamation = reclamation,
            positions = emptyList(),
            isRefreshing = false,
            interactionsEnabled = true,
            nightCheckEnabled = false,
            onItemClick = { /* no-op */ },
            onMenuClick = { /* no-op */ },
            onMarkAllScanned = { /* no-op */ },
            onMarkAllAbsent = { /* no-op */ },
            onClearAllPositions = { /* no-op */ },
            onScanClick = { /* no-op */ },
        )
    }
    /**
     * Bottom bar with isVisible = false, zero scanned positions and isScanLoading = true.
     */
    val bottomBarHidden: @Composable () -> Unit = {
        BottomBar(
            isVisible = false,
            isKeyboardOpen = false,
            scannedPositionsCount = 0,
            isScanButtonEnabled = true,
            isScanLoading = true,
            onShowListClick = { /* no-op */ },
            onScanClick = { /* no-op */ },
            onAlignWidthChange = { /* no-op */ },
        )
    }
    /**
     * Bottom bar shown with scannedPositionsCount = 3, the scan button enabled and not loading.
     */
    val bottomBarShown: @Composable () -> Unit = {
        BottomBar(
            isVisible = true,
            isKeyboardOpen = false,
            scannedPositionsCount = 3,
            isScanButtonEnabled = true,
            isScanLoading = false,
            onShowListClick = { /* no-op */ },
            onScanClick = { /* no-op */ },
            onAlignWidthChange = { /* no-op */ },
        )
    }
}
