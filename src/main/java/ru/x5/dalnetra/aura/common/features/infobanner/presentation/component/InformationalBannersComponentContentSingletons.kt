/*
 * Builds two ready-made composable lambdas that lay out sample informational banners for
 * previewing InformationalBannersComponentContent. Each lambda stacks several content calls in a
 * Column. Every call gets its own State.Visible holding a single UiInformationalBanner, so each
 * banner is drawn by a separate call rather than as one list. Both lambdas run the same sequence
 * of styles: Attention, Info, Positive, Negative, then Negative again with
 * PREVIEW_MULTIPLE_LINE_TEXT. The first sets a title on every banner and gives the Attention one
 * three buttons, while the second passes a null title throughout. The calls share no state, and
 * their order only fixes the top-to-bottom layout.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.model.UiInformationalBanner
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.model.UiInformationalBannerButton
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.model.UiInformationalBannerStyle

/**
 * Because this is an object, its vals are created once, so each lambda is a single instance shared
 * by every caller; being internal, it is reachable only within this module.
 */
internal object InformationalBannersComponentContentSingletons {
    /**
     * Covers every style with the title set, plus one banner that carries buttons.
     */
    val bannersWithTitlePreview: @Composable () -> Unit = @Composable {
        // The 16.dp spacing goes between the content calls, not inside a banner; Alignment.Start
        // places each child at the start edge instead of centring it.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // This is the only call in the file that passes a non-empty buttons list: three
            // buttons that differ only in text and share the same link. Every other banner leaves
            // buttons at the constructor default.
            InformationalBannersComponentContent(
                InformationalBannersComponent.State.Visible(
                    banners = listOf(
                        UiInformationalBanner(
                            title = "Идут технические работы",
                            text = "Метрика «РТО» обновится 18 июля",
                            style = UiInformationalBannerStyle.Attention,
                            buttons = listOf(
                                UiInformationalBannerButton(
                                    text = "hmm hmm hmm 1",
                                    link = "url"
                                ),
                                UiInformationalBannerButton(
                                    text = "hmm hmm hmm 2",
                                    link = "url"
                                ),
                                UiInformationalBannerButton(
                                    text = "hmm hmm hmm 3",
                                    link = "url"
                                )
                            )
                        )
                    )
                )
            )
            // Info, Positive and Negative follow with the same title and text as above, so the
            // style is the only value that changes across these three calls.
            InformationalBannersComponentContent(
                InformationalBannersComponent.State.Visible(
                    banners = listOf(
                        UiInformationalBanner(
                            title = "Идут технические работы",
                            text = "Метрика «РТО» обновится 18 июля",
                            style = UiInformationalBannerStyle.Info
                        )
                    )
                )
            )
            InformationalBannersComponentContent(
                InformationalBannersComponent.State.Visible(
                    banners = listOf(
                        UiInformationalBanner(
                            title = "Идут технические работы",
                            text = "Метрика «РТО» обновится 18 июля",
                            style = UiInformationalBannerStyle.Positive
                        )
                    )
                )
            )
            InformationalBannersComponentContent(
                InformationalBannersComponent.State.Visible(
                    banners = listOf(
                        UiInformationalBanner(
                            title = "Идут технические работы",
                            text = "Метрика «РТО» обновится 18 июля",
                            style = UiInformationalBannerStyle.Negative
                        )
                    )
                )
            )
            // This keeps the Negative style of the previous call but swaps the text for
            // PREVIEW_MULTIPLE_LINE_TEXT, so the text is the only difference between the two.
            InformationalBannersComponentContent(
                InformationalBannersComponent.State.Visible(
                    banners = listOf(
                        UiInformationalBanner(
                            title = "Идут технические работы",
                            text = PREVIEW_MULTIPLE_LINE_TEXT,
                            style = UiInformationalBannerStyle.Negative
                        )
                    )
                )
            )
        }
    }

    /**
     * Mirrors bannersWithTitlePreview call for call, except that title is null and no buttons are
     * passed, covering banners that have text alone.
     */
    val bannersWithoutTitlePreview: @Composable () -> Unit = @Composable {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Attention opens this sequence too, but unlike the titled version it has no buttons
            // here.
            InformationalBannersComponentContent(
                InformationalBannersComponent.State.Visible(
                    banners = listOf(
                        UiInformationalBanner(
                            title = null,
                            text = "Метрика «РТО» обновится 18 июля",
                            style = UiInformationalBannerStyle.Attention
                        )
                    )
                )
            )
            InformationalBannersComponentContent(
                InformationalBannersComponent.State.Visible(
                    banners = listOf(
                        UiInformationalBanner(
                            title = null,
                            text = "Метрика «РТО» обновится 18 июля",
                            style = UiInformationalBannerStyle.Info
                        )
                    )
                )
            )
            InformationalBannersComponentContent(
                InformationalBannersComponent.State.Visible(
                    banners = listOf(
                        UiInformationalBanner(
                            title = null,
                            text = "Метрика «РТО» обновится 18 июля",
                            style = UiInformationalBannerStyle.Positive
                        )
                    )
                )
            )
            InformationalBannersComponentContent(
                InformationalBannersComponent.State.Visible(
                    banners = listOf(
                        UiInformationalBanner(
                            title = null,
                            text = "Метрика «РТО» обновится 18 июля",
                            style = UiInformationalBannerStyle.Negative
                        )
                    )
                )
            )
            // This matches the last call of bannersWithTitlePreview, differing only in the null
            // title.
            InformationalBannersComponentContent(
                InformationalBannersComponent.State.Visible(
                    banners = listOf(
                        UiInformationalBanner(
                            title = null,
                            text = PREVIEW_MULTIPLE_LINE_TEXT,
                            style = UiInformationalBannerStyle.Negative
                        )
                    )
                )
            )
        }
    }
}
