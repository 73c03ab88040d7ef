/*
 * Builds two fixed composable galleries of button variants, each drawn on the theme's surface
 * color with 8dp padding and spacing. The first stacks two rows of columns. Each column repeats
 * one UnaSimpleButton setup three times: LARGE, then no size argument (the function's default),
 * then SMALL. The setups are text only, text with the x16 check icon, that plus a "1" badge,
 * disabled text, and a full-width icon-and-badge variant. The second gallery uses
 * UnaSimpleIconButton with the x24 check icon, with an enabled column then a disabled column in
 * the same size order. Every onClick is an empty lambda, so taps change nothing.
 */
package ru.x5.una.ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme

@Suppress("ktlint", "detekt")
internal object ComposableSingletonsUnaSimpleButtonKt {
    // Text buttons in every size, with and without icon and counter
    internal val `lambda$-2029071047`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().background(UnaTheme.colors.surface).padding(8.0.dp),
            verticalArrangement = Arrangement.spacedBy(8.0.dp),
            horizontalAlignment = Alignment.Start,
            content = { 
                Row(
                    modifier = Modifier,
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    content = { 
                        Column(
                            modifier = Modifier.padding(horizontal = 4.0.dp),
                            verticalArrangement = Arrangement.spacedBy(8.0.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            content = { 
                                UnaSimpleButton(text = AnnotatedString("Текст"), buttonSize = UnaButtonSize.LARGE, onClick = { })
                                UnaSimpleButton(text = AnnotatedString("Текст"), onClick = { })
                                UnaSimpleButton(text = AnnotatedString("Текст"), buttonSize = UnaButtonSize.SMALL, onClick = { })
                            }
                        )
                        Column(
                            modifier = Modifier.padding(horizontal = 4.0.dp),
                            verticalArrangement = Arrangement.spacedBy(8.0.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            content = { 
                                UnaSimpleButton(text = AnnotatedString("Текст"), icon = UnaTheme.icons.x16.check, buttonSize = UnaButtonSize.LARGE, onClick = { })
                                UnaSimpleButton(text = AnnotatedString("Текст"), icon = UnaTheme.icons.x16.check, onClick = { })
                                UnaSimpleButton(text = AnnotatedString("Текст"), icon = UnaTheme.icons.x16.check, buttonSize = UnaButtonSize.SMALL, onClick = { })
                            }
                        )
                        Column(
                            modifier = Modifier.padding(horizontal = 4.0.dp),
                            verticalArrangement = Arrangement.spacedBy(8.0.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            content = { 
                                UnaSimpleButton(text = AnnotatedString("Текст"), icon = UnaTheme.icons.x16.check, badgeText = AnnotatedString("1"), buttonSize = UnaButtonSize.LARGE, onClick = { })
                                UnaSimpleButton(text = AnnotatedString("Текст"), icon = UnaTheme.icons.x16.check, badgeText = AnnotatedString("1"), onClick = { })
                                UnaSimpleButton(text = AnnotatedString("Текст"), icon = UnaTheme.icons.x16.check, badgeText = AnnotatedString("1"), buttonSize = UnaButtonSize.SMALL, onClick = { })
                            }
                        )
                    }
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    content = { 
                        Column(
                            modifier = Modifier.padding(horizontal = 4.0.dp),
                            verticalArrangement = Arrangement.spacedBy(8.0.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            content = { 
                                UnaSimpleButton(text = AnnotatedString("Текст"), enabled = false, buttonSize = UnaButtonSize.LARGE, onClick = { })
                                UnaSimpleButton(text = AnnotatedString("Текст"), enabled = false, onClick = { })
                                UnaSimpleButton(text = AnnotatedString("Текст"), enabled = false, buttonSize = UnaButtonSize.SMALL, onClick = { })
                            }
                        )
                        Column(
                            modifier = Modifier.padding(horizontal = 4.0.dp),
                            verticalArrangement = Arrangement.spacedBy(8.0.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            content = { 
                                UnaSimpleButton(modifier = Modifier.fillMaxWidth(), text = AnnotatedString("Текст"), icon = UnaTheme.icons.x16.check, badgeText = AnnotatedString("1"), buttonSize = UnaButtonSize.LARGE, onClick = { })
                                UnaSimpleButton(modifier = Modifier.fillMaxWidth(), text = AnnotatedString("Текст"), icon = UnaTheme.icons.x16.check, badgeText = AnnotatedString("1"), onClick = { })
                                UnaSimpleButton(modifier = Modifier.fillMaxWidth(), text = AnnotatedString("Текст"), icon = UnaTheme.icons.x16.check, badgeText = AnnotatedString("1"), buttonSize = UnaButtonSize.SMALL, onClick = { })
                            }
                        )
                    }
                )
            }
        )
    }

    // Icon buttons in every size, enabled and disabled
    internal val `lambda$679696530`: @Composable () -> Unit = {
        Row(
            modifier = Modifier.background(UnaTheme.colors.surface).padding(8.0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.0.dp),
            verticalAlignment = Alignment.Top,
            content = { 
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(8.0.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = { 
                        UnaSimpleIconButton(icon = UnaTheme.icons.x24.check, buttonSize = UnaButtonSize.LARGE, onClick = { })
                        UnaSimpleIconButton(icon = UnaTheme.icons.x24.check, onClick = { })
                        UnaSimpleIconButton(icon = UnaTheme.icons.x24.check, buttonSize = UnaButtonSize.SMALL, onClick = { })
                    }
                )
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(8.0.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = { 
                        UnaSimpleIconButton(icon = UnaTheme.icons.x24.check, enabled = false, buttonSize = UnaButtonSize.LARGE, onClick = { })
                        UnaSimpleIconButton(icon = UnaTheme.icons.x24.check, enabled = false, onClick = { })
                        UnaSimpleIconButton(icon = UnaTheme.icons.x24.check, enabled = false, buttonSize = UnaButtonSize.SMALL, onClick = { })
                    }
                )
            }
        )
    }
}
