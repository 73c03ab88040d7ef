/*
 * Renders the demo home screen in Compose: a top bar, a row of two company cards around a column
 * of logos, a highlighted vacancy-selection card and a two-by-two grid of vacancy cards. The
 * Content extension connects the component to a stateless composable: it reads the component's
 * uiState and turns each of nine user actions into one Intent posted back to the component.
 * DemoHomeScreenComponentContent receives only state and callbacks, which lets the preview render
 * it with no component at all. Private helpers build each section, and VacancyCard holds the
 * layout shared by the four grid cards.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.about_company
import aura.features.demo.presentation.generated.resources.apply
import aura.features.demo.presentation.generated.resources.background_lines
import aura.features.demo.presentation.generated.resources.background_star
import aura.features.demo.presentation.generated.resources.chizhik
import aura.features.demo.presentation.generated.resources.ic_logout
import aura.features.demo.presentation.generated.resources.logo_5ka
import aura.features.demo.presentation.generated.resources.logo_chiz
import aura.features.demo.presentation.generated.resources.logo_perek
import aura.features.demo.presentation.generated.resources.logo_x5
import aura.features.demo.presentation.generated.resources.news
import aura.features.demo.presentation.generated.resources.perekrestok
import aura.features.demo.presentation.generated.resources.pyaterochka
import aura.features.demo.presentation.generated.resources.vacancies
import aura.features.demo.presentation.generated.resources.vacancies_selection
import aura.features.demo.presentation.generated.resources.vacancies_selection_description
import aura.features.demo.presentation.generated.resources.x5_group
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.demo.presentation.components.home.DemoHomeScreenComponent.Intent
import ru.x5.dalnetra.aura.features.demo.presentation.components.home.DemoHomeScreenComponent.State
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Binds the component to the stateless screen: inside ScreenMviComponentContent it reads
 * uiState.value and gives DemoHomeScreenComponentContent one callback per user action. Each
 * callback is built with remember keyed on this component. Recomposition therefore reuses the same
 * lambda instances, and a new set is made only when a different component instance calls Content.
 * The caller's modifier passes straight through to the screen's Scaffold.
 */
@Composable
public fun DemoHomeScreenComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent(
        component = this,
    ) {
        // The state is read once per run of this block and passed down as a plain value.
        val state = uiState.value
        DemoHomeScreenComponentContent(
            state = state,
            onProfileButtonClick = remember(
                key1 = this@Content,
            ) {
                {
                    // Each remembered lambda only posts its one fixed Intent and has no other side
                    // effect. Callback parameters and Intents map one-to-one, so adding a user
                    // action means adding both a parameter on the screen and a matching remembered
                    // block here.
                    this@Content.postIntent(
                        intent = Intent.ProfileButtonClicked,
                    )
                }
            },
            onExitButtonClick = remember(
                key1 = this@Content,
            ) {
                {
                    this@Content.postIntent(
                        intent = Intent.ExitButtonClicked,
                    )
                }
            },
            onAboutCompanyButtonClick = remember(
                key1 = this@Content,
            ) {
                {
                    this@Content.postIntent(
                        intent = Intent.AboutCompanyClicked,
                    )
                }
            },
            onNewsButtonClick = remember(
                key1 = this@Content,
            ) {
                {
                    this@Content.postIntent(
                        intent = Intent.NewsButtonClicked,
                    )
                }
            },
            onVacancySelectionCardClick = remember(
                key1 = this@Content,
            ) {
                {
                    // The selection card body and the button inside it both invoke this one
                    // callback, so a tap on either posts the same Intent.
                    this@Content.postIntent(
                        intent = Intent.VacancySelectionCardClicked,
                    )
                }
            },
            onVacancyCardX5GroupClick = remember(
                key1 = this@Content,
            ) {
                {
                    // The four vacancy-card callbacks follow the same pattern. Their order matches
                    // the grid: two cards in the top row, then two in the bottom row.
                    this@Content.postIntent(
                        intent = Intent.VacancyCardX5GroupClicked,
                    )
                }
            },
            onVacancyCardPyaterochkaClick = remember(
                key1 = this@Content,
            ) {
                {
                    this@Content.postIntent(
                        intent = Intent.VacancyCardPyaterochkaClicked,
                    )
                }
            },
            onVacancyCardPerekrestokClick = remember(
                key1 = this@Content,
            ) {
                {
                    this@Content.postIntent(
                        intent = Intent.VacancyCardPerekrestokClicked,
                    )
                }
            },
            onVacancyCardChizhikClick = remember(
                key1 = this@Content,
            ) {
                {
                    this@Content.postIntent(
                        intent = Intent.VacancyCardChizhikClicked,
                    )
                }
            },
            modifier = modifier,
        )
    }
}

/**
 * Stateless layout that sends every interaction out through its callback parameters and holds no
 * component reference. The Scaffold hosts a fixed top bar and a vertically scrolling Column. That
 * Column stacks the company row, the vacancy-selection card and the vacancy grid, with spacers
 * between the sections.
 */
@Composable
public fun DemoHomeScreenComponentContent(
    state: State,
    onProfileButtonClick: () -> Unit,
    onExitButtonClick: () -> Unit,
    onAboutCompanyButtonClick: () -> Unit,
    onNewsButtonClick: () -> Unit,
    onVacancySelectionCardClick: () -> Unit,
    onVacancyCardX5GroupClick: () -> Unit,
    onVacancyCardPyaterochkaClick: () -> Unit,
    onVacancyCardPerekrestokClick: () -> Unit,
    onVacancyCardChizhikClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The content lambda receives the padding taken by the top bar. The Column applies it with
    // padding before verticalScroll, so the scrolling viewport starts below the bar instead of
    // behind it. The empty bottomBar lambda emits nothing and reserves no height.
    Scaffold(
        modifier = modifier,
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = "Demo Marketplace",
                    )
                },
                navigationIcon = {
                    HaloIconButton(
                        onClick = onProfileButtonClick,
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                        )
                    }
                },
                actions = {
                    HaloIconButton(
                        onClick = onExitButtonClick,
                    ) {
                        // Unlike the leading button, which uses a vector icon, this button draws a
                        // painter loaded from a drawable resource. Its click goes to
                        // onExitButtonClick.
                        Icon(
                            painter = painterResource(resource = Res.drawable.ic_logout),
                            contentDescription = "Logout",
                        )
                    }
                },
            )
        },
        bottomBar = {},
        containerColor = HaloTheme.colors.surface,
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState()),
        ) {
            // The company row, the selection card and the vacancy title share the same m8
            // horizontal inset, so their edges line up.
            CompanyBlock(
                onAboutCompanyButtonClick = onAboutCompanyButtonClick,
                onNewsButtonClick = onNewsButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8),
            )
            // The spacers set the vertical rhythm: m16 after the company row and m12 after the
            // selection card. VacanciesBlock adds its own top padding to each grid row.
            Spacer(
                modifier = Modifier.height(height = HaloTheme.spacings.m16),
            )

            VacancySelectionCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8),
                onClick = onVacancySelectionCardClick,
            )
            Spacer(
                modifier = Modifier.height(height = HaloTheme.spacings.m12),
            )
            // VacanciesBlock emits its title and two rows directly, with no wrapper, so they
            // become separate children of this scrolling Column. The modifier passed here reaches
            // only the title text.
            VacanciesBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8),
                onVacancyCardX5GroupClick = onVacancyCardX5GroupClick,
                onVacancyCardPyaterochkaClick = onVacancyCardPyaterochkaClick,
                onVacancyCardPerekrestokClick = onVacancyCardPerekrestokClick,
                onVacancyCardChizhikClick = onVacancyCardChizhikClick,
            )
        }

    }

}


/**
 * Builds a three-part row: two clickable cards with equal weight on the outside and an unweighted
 * column of four tinted logos in the middle. Row measures the unweighted logo column first at its
 * own width. It then splits the remaining width, minus the two m4 gaps, evenly between the cards,
 * so a wider logo column narrows both cards by the same amount.
 */
@Composable
private fun CompanyBlock(
    onAboutCompanyButtonClick: () -> Unit,
    onNewsButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = HaloTheme.spacings.m4,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Passing onClick to Card makes the whole card the touch target. The default card colors
        // are copied with only the container and content colors replaced, so the other defaults,
        // such as the disabled colors, stay as the library defines them.
        Card(
            onClick = onAboutCompanyButtonClick,
            modifier = Modifier
                .weight(
                    weight = 1f,
                ),
            shape = HaloTheme.shapes.medium,
            colors = CardDefaults.cardColors()
                .copy(
                    containerColor = HaloTheme.colors.background,
                    contentColor = HaloTheme.colors.onBackground,
                ),
        ) {

            // Here align is the Card's ColumnScope alignment. With maxLines = 1, the label stays
            // on a single centered line and is clipped rather than wrapped when the card is too
            // narrow.
            Text(
                modifier = Modifier
                    .align(
                        alignment = Alignment.CenterHorizontally,
                    )
                    .padding(
                        all = HaloTheme.spacings.m4,
                    ),
                text = stringResource(resource = Res.string.about_company),
                style = HaloTheme.typography.labelMedium,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
        // The logo column has no weight and no modifier, so its width is that of its widest logo.
        // The gap between logos is the theme's m0 spacing value.
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = HaloTheme.spacings.m0,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // scale(0.8f) shrinks only the drawing, around its center. Layout still reserves each
            // logo's full size, so the column is as tall as four unscaled logos and shows a margin
            // around each one. The tint paints every logo in the same theme color, replacing the
            // drawable's own colors.
            Image(
                painter = painterResource(Res.drawable.logo_x5),
                contentDescription = null,
                modifier = Modifier
                    .scale(0.8f),
                colorFilter = ColorFilter.tint(
                    color = HaloTheme.colors.surfaceContainerHigh,
                ),
            )
            Image(
                painter = painterResource(Res.drawable.logo_5ka),
                contentDescription = null,
                modifier = Modifier
                    .scale(0.8f),
                colorFilter = ColorFilter.tint(
                    color = HaloTheme.colors.surfaceContainerHigh,
                ),
            )
            Image(
                painter = painterResource(Res.drawable.logo_perek),
                contentDescription = null,
                modifier = Modifier
                    .scale(0.8f),
                colorFilter = ColorFilter.tint(
                    color = HaloTheme.colors.surfaceContainerHigh,
                ),
            )
            Image(
                painter = painterResource(Res.drawable.logo_chiz),
                contentDescription = null,
                modifier = Modifier
                    .scale(0.8f),
                colorFilter = ColorFilter.tint(
                    color = HaloTheme.colors.surfaceContainerHigh,
                ),
            )

        }
        // Mirror of the first card, for the news action. Because both cards have weight 1f and the
        // gaps on either side match, the logo column sits centered in the row.
        Card(
            onClick = onNewsButtonClick,
            modifier = Modifier
                .weight(
                    weight = 1f,
                ),
            shape = HaloTheme.shapes.medium,
            colors = CardDefaults.cardColors()
                .copy(
                    containerColor = HaloTheme.colors.background,
                    contentColor = HaloTheme.colors.onBackground,
                ),
        ) {

            Text(
                modifier = Modifier
                    .align(
                        alignment = Alignment.CenterHorizontally,
                    )
                    .padding(
                        all = HaloTheme.spacings.m4,
                    ),
                text = stringResource(resource = Res.string.news),
                style = HaloTheme.typography.labelMedium,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}

/**
 * Fixed-height feature card in the primary color that layers a faded line pattern under a title, a
 * description and an apply button. The card and its button share the same onClick, so a tap on the
 * card body or on the button calls the same callback.
 */
@Composable
private fun VacancySelectionCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Height comes after the caller's modifier in the chain. A height that the caller sets earlier
    // in its own modifier would therefore constrain the card before this 180 dp does.
    Card(
        onClick = onClick,
        modifier = modifier
            .height(
                height = 180.dp,
            ),
        shape = HaloTheme.shapes.medium,
        colors = CardDefaults.cardColors().copy(
            containerColor = HaloTheme.colors.primary,
            contentColor = HaloTheme.colors.onPrimary,
        ),
    ) {
        // Box draws its children in order, so the background image is painted first and sits
        // behind the padded content box.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The line pattern is centered and drawn at 30% opacity in a fixed theme color. It has
            // no size modifier, so it keeps the drawable's own size within the card.
            Image(
                painter = painterResource(Res.drawable.background_lines),
                contentDescription = null,
                modifier = Modifier
                    .align(
                        alignment = Alignment.Center,
                    )
                    .alpha(
                        alpha = 0.3f,
                    ),
                colorFilter = ColorFilter.tint(
                    color = HaloTheme.colors.fixed.onPrimaryFixedVariant,
                ),
            )
            // This inner Box adds m6 padding and the text Column adds another m6. The title block
            // therefore sits two m6 insets from the card edge, while the button, aligned
            // bottom-end in this Box, sits only one m6 inset away.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        all = HaloTheme.spacings.m6,
                    ),
            ) {
                Column(
                    modifier = Modifier
                        .align(
                            alignment = Alignment.TopStart,
                        )
                        .padding(
                            all = HaloTheme.spacings.m6,
                        ),
                ) {
                    Text(
                        text = stringResource(resource = Res.string.vacancies_selection),
                        style = HaloTheme.typography.titleLarge,
                    )
                    Text(
                        modifier = Modifier
                            .padding(
                                top = HaloTheme.spacings.m4,
                            ),
                        text = stringResource(resource = Res.string.vacancies_selection_description),
                        style = HaloTheme.typography.bodyMedium,
                    )
                }

                // The button reuses the card's onClick, giving a second target for the same
                // action. It uses primaryContainer colors so it stands out on the primary-colored
                // card.
                HaloSecondarySmallButton(
                    modifier = Modifier
                        .align(
                            alignment = Alignment.BottomEnd,
                        ),
                    onClick = onClick,
                    colors = HaloSecondarySmallButtonDefaults.colors(
                        containerColor = HaloTheme.colors.primaryContainer,
                        contentColor = HaloTheme.colors.onPrimaryContainer,
                    ),
                ) {
                    Text(
                        text = stringResource(resource = Res.string.apply),
                        style = HaloTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}

/**
 * Emits a section title followed by a two-by-two grid, built as two fixed-height rows of two
 * VacancyCards each. It has no root layout, so its three children land directly in whatever Column
 * calls it. The modifier parameter styles only the title, while both rows build their own padding
 * and height.
 */
@Composable
private fun VacanciesBlock(
    modifier: Modifier = Modifier,
    onVacancyCardX5GroupClick: () -> Unit,
    onVacancyCardPyaterochkaClick: () -> Unit,
    onVacancyCardPerekrestokClick: () -> Unit,
    onVacancyCardChizhikClick: () -> Unit,
) {
    Text(
        modifier = modifier,
        text = stringResource(resource = Res.string.vacancies),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleExtraLarge,
    )

    // Displaying the grid of selectable cards
    Row(
        modifier = Modifier
            .padding(
                top = HaloTheme.spacings.m8,
            )
            .padding(
                horizontal = HaloTheme.spacings.m8,
            )
            .height(
                height = 100.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(
            space = HaloTheme.spacings.m8,
        ),
        verticalAlignment = Alignment.Top,
    ) {

        // Every card gets weight 1f and fillMaxHeight, so the two cards split the width left after
        // the gap equally and both stretch to the row's height. For example, if a row has 300 dp
        // after its padding and the gap is 16 dp, each card is (300 − 16) / 2 = 142 dp wide.
        VacancyCard(
            modifier = Modifier
                .weight(
                    weight = 1f,
                )
                .fillMaxHeight(),
            title = stringResource(resource = Res.string.x5_group),
            iconPainter = painterResource(resource = Res.drawable.logo_x5),
            onClick = onVacancyCardX5GroupClick,
        )
        VacancyCard(
            modifier = Modifier
                .weight(
                    weight = 1f,
                )
                .fillMaxHeight(),
            title = stringResource(resource = Res.string.pyaterochka),
            iconPainter = painterResource(resource = Res.drawable.logo_5ka),
            onClick = onVacancyCardPyaterochkaClick,
        )
    }

    // The second row repeats the first row's modifier chain. Top and horizontal padding come
    // before height, so the 100 dp is the cards' own height. The m8 top padding adds space above
    // it, which forms the gap between the two rows.
    Row(
        modifier = Modifier
            .padding(
                top = HaloTheme.spacings.m8,
            )
            .padding(
                horizontal = HaloTheme.spacings.m8,
            )
            .height(
                height = 100.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(
            space = HaloTheme.spacings.m8,
        ),
        verticalAlignment = Alignment.Top,
    ) {

        VacancyCard(
            modifier = Modifier
                .weight(
                    weight = 1f,
                )
                .fillMaxHeight(),
            title = stringResource(resource = Res.string.perekrestok),
            iconPainter = painterResource(resource = Res.drawable.logo_perek),
            onClick = onVacancyCardPerekrestokClick,
        )
        VacancyCard(
            modifier = Modifier
                .weight(
                    weight = 1f,
                )
                .fillMaxHeight(),
            title = stringResource(resource = Res.string.chizhik),
            iconPainter = painterResource(resource = Res.drawable.logo_chiz),
            onClick = onVacancyCardChizhikClick,
        )
    }

}

/**
 * Shared grid card in primaryContainer colors: a faded star at the top-start corner, a 32 dp icon
 * slot over it and the title at the bottom-end. All three children sit in one full-size Box, so
 * their order sets the stacking: star at the back, then the icon, then the title.
 */
@Composable
private fun VacancyCard(
    title: String,
    iconPainter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card's size comes entirely from the caller's modifier. In the grid that modifier is
    // weight plus fillMaxHeight, so the inner Box fills the row's 100 dp height.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = HaloTheme.shapes.medium,
        colors = CardDefaults.cardColors().copy(
            containerColor = HaloTheme.colors.primaryContainer,
            contentColor = HaloTheme.colors.onPrimaryContainer,
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // The star is faded to 30% and shifted up and left by m16, so part of it falls beyond
            // the card's top-left corner. The Material 3 Card clips its content to its shape, so
            // only the part inside the rounded card is visible.
            Image(
                painter = painterResource(Res.drawable.background_star),
                contentDescription = null,
                modifier = Modifier
                    .align(
                        alignment = Alignment.TopStart,
                    )
                    .alpha(
                        alpha = 0.3f,
                    )
                    .offset(
                        x = -HaloTheme.spacings.m16,
                        y = -HaloTheme.spacings.m16,
                    ),
                colorFilter = ColorFilter.tint(
                    color = HaloTheme.colors.fixed.primaryFixed,
                ),
            )
            // Padding comes before size, so the icon area itself is exactly 32 dp square and the
            // m6 padding is added around it, inset from the corner. contentAlignment centers the
            // logo within that square.
            Box(
                modifier = Modifier
                    .align(
                        alignment = Alignment.TopStart,
                    )
                    .padding(
                        all = HaloTheme.spacings.m6,
                    )
                    .size(
                        size = 32.dp,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The logo is drawn within the 32 dp square. A larger drawable is scaled down to
                // fit, because Image's default content scale is Fit. The tint gives every card's
                // logo the same fixed theme color, whatever the drawable's own colors are.
                Image(
                    painter = iconPainter,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        color = HaloTheme.colors.fixed.primaryFixedDim,
                    ),
                )
            }

            // Two paddings stack here: m6 on every side, then an extra m2 at the end. The title
            // therefore sits m6 from the bottom edge and m6 plus m2 from the end edge.
            Text(
                modifier = Modifier
                    .align(
                        alignment = Alignment.BottomEnd,
                    )
                    .padding(
                        all = HaloTheme.spacings.m6,
                    )
                    .padding(
                        end = HaloTheme.spacings.m2,
                    ),
                text = title,
                style = HaloTheme.typography.titleMedium,
            )
        }

    }
}

/**
 * The preview shows the screen's only state and passes no-op callbacks, so taps do nothing here.
 */
@Composable
@Preview
private fun DemoHomeScreenComponentContentPreview() {
    // The screen is wrapped in HaloTheme so the preview renders with the theme whose colors,
    // shapes, spacings and typography the content reads.
    HaloTheme {
        DemoHomeScreenComponentContent(
            state = DemoHomeScreenComponent.State,
            onProfileButtonClick = {},
            onExitButtonClick = {},
            onAboutCompanyButtonClick = {},
            onNewsButtonClick = {},
            onVacancySelectionCardClick = {},
            onVacancyCardX5GroupClick = {},
            onVacancyCardPyaterochkaClick = {},
            onVacancyCardPerekrestokClick = {},
            onVacancyCardChizhikClick = {},
            modifier = Modifier,
        )
    }
}
