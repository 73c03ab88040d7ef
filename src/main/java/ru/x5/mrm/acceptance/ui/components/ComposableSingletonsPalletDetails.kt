/*
 * Keeps two reusable composable lambdas as static fields. The first draws a 24-size drop-down
 * arrow icon in the secondary icon colour. The second stacks two PalletDetails views with the same
 * sample data in a column, with a divider between them. The two views differ only in isVerified,
 * and every callback is a no-op.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPalletDetailsKt {
    /**
     * JvmField exposes the lambda as a plain static field, and because it is a val in an object,
     * every caller reads the same instance.
     */
    @JvmField
    val lambda1: @Composable () -> Unit =
        @Composable {
            Icon(
                icon = AppTheme.icons.x24.arrowDropDown,
                tint = AppTheme.colors.iconSecondary,
            )
        }

    @JvmField
    val lambda2: @Composable () -> Unit =
        @Composable {
            Column {
                // This first sample passes isVerified = true and marks the difference as negative.
                // cbIsVerified pairs the label with true.
                PalletDetails(
                    data =
                        PalletDetailsData(
                            issuedVolume = "120 кг",
                            declaredVolume = "120 кг",
                            declaredOrdered = "20",
                            difference = "-0,9 кг",
                            differenceNegative = true,
                            issuedDate = "Нет",
                            cbIsVerified = "Приёмку подтверждаю" to true,
                        ),
                    onValueChange = {},
                    onClick = {},
                    onCheckedChange = {},
                    isVerified = true,
                )

                ContentDivider()

                // The data is identical to the sample above and only isVerified is false, so any
                // difference between the two views comes from that flag alone.
                PalletDetails(
                    data =
                        PalletDetailsData(
                            issuedVolume = "120 кг",
                            declaredVolume = "120 кг",
                            declaredOrdered = "20",
                            difference = "-0,9 кг",
                            differenceNegative = true,
                            issuedDate = "Нет",
                            cbIsVerified = "Приёмку подтверждаю" to true,
                        ),
                    onValueChange = {},
                    onClick = {},
                    onCheckedChange = {},
                    isVerified = false,
                )
            }
        }
}
