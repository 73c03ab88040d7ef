/*
 * Small private composables build pieces of the demo home screen: a tinted title image, person and
 * logout icons, centred section headings, vacancy text and an empty slot, all styled from
 * HaloTheme colors and spacings. The preview renders DemoHomeScreenComponentContent with the
 * component's State and a no-op lambda for every click callback, so the layout shows without any
 * real navigation.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.companies
import aura.features.demo.presentation.generated.resources.find_vacancy
import aura.features.demo.presentation.generated.resources.news
import aura.features.demo.presentation.generated.resources.title

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.logoutRight
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.person
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun titleImage() {
    // size fixes the layout box at 205 by 61 dp, and scale(0.6f) shrinks only the drawing, so the
    // image appears about 123 by 37 dp while still taking the full box. The tint recolors it with
    // onSurface so it follows the theme.
    Image(
        painter = painterResource(Res.drawable.title),
        contentDescription = null,
        modifier = Modifier
            .size(205.dp, 61.dp)
            .scale(0.6f)
            .padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m2),
        colorFilter = ColorFilter.tint(HaloTheme.colors.onSurface),
    )
}

@Composable
private fun personIcon() {
    // A null content description marks the icon as decorative for accessibility services.
    Icon(HaloIcons.X24.person, null, tint = HaloTheme.colors.onSurface)
}

@Composable
private fun logoutIcon() {
    Icon(HaloIcons.X24.logoutRight, null, tint = HaloTheme.colors.onSurface)
}

/**
 * Emits no UI, for places that need a composable but should show nothing.
 */
@Composable
private fun emptyPlaceholder() {
}

/**
 * The ColumnScope receiver makes align available, so this heading can only be called inside a
 * Column.
 */
@Composable
private fun ColumnScope.companiesTitle() {
    Text(
        text = stringResource(Res.string.companies),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(HaloTheme.spacings.m6),
    )
}

@Composable
private fun ColumnScope.newsTitle() {
    Text(
        text = stringResource(Res.string.news),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(HaloTheme.spacings.m6),
    )
}

@Composable
private fun findVacancyText() {
    Text(text = stringResource(Res.string.find_vacancy))
}

@Composable
private fun demoHomeScreenComponentContentPreview() {
    // State is referenced as an object, not constructed, so the preview has no data to supply.
    val state = DemoHomeScreenComponent.State

    DemoHomeScreenComponentContent(
        state = state,
        onProfileButtonClick = { },
        onExitButtonClick = { },
        onAboutCompanyButtonClick = { },
        onNewsButtonClick = { },
        onVacancySelectionCardClick = { },
        onVacancyCardX5GroupClick = { },
        onVacancyCardPyaterochkaClick = { },
        onVacancyCardPerekrestokClick = { },
        onVacancyCardChizhikClick = { },
        modifier = Modifier.fillMaxWidth(),
    )
}
