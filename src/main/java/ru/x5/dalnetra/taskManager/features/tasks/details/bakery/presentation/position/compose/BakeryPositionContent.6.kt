package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shimmering placeholder layout for the bakery position.
@Composable
private fun ShimmeringContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The background is applied before the top padding, so the rounded-bottom surface also
        // covers the m4 strip above the header row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = HaloTheme.colors.surfaceContainerLow,
                    shape = RoundedCornerShape(bottomStart = 28.dp, bottomEnd = 28.dp),
                )
                .padding(top = HaloTheme.spacings.m4)
        ) {
            // IntrinsicSize.Min makes the row as tall as its tallest child, which is the 64dp box,
            // because the weighted spacers report no height of their own. The three bars then
            // split that 64dp evenly, about 21dp each, with no gap between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = HaloTheme.spacings.m8)
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .width(150.dp)
                            .placeholder(visible = true)
                    )

                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .width(170.dp)
                            .placeholder(visible = true)
                    )

                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .width(200.dp)
                            .placeholder(visible = true)
                    )
                }

                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .background(
                            color = HaloTheme.colors.surfaceContainerHigh,
                            shape = HaloTheme.shapes.medium
                        )
                )
            }

            ShimmeringRow(
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                )
            )

            // Together with the row above, this makes five icon-and-label rows in total.
            repeat(4) {
                ShimmeringRow(
                    modifier = Modifier.padding(
                        start = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8
                    )
                )
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = HaloTheme.spacings.m8,
                        top = HaloTheme.spacings.m6,
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m6
                    ),
                color = HaloTheme.colors.surfaceContainerHigh
            )

            Row(
                modifier = Modifier.padding(bottom = HaloTheme.spacings.m6)
            ) {
                ShimmeringColumn(
                    modifier = Modifier
                        .padding(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8
                        )
                        .width(40.dp)
                )

                // This column has no end padding, so it runs to the row's edge.
                ShimmeringColumn(
                    modifier = Modifier
                        .padding(start = HaloTheme.spacings.m8)
                        .width(40.dp)
                )
            }
        }


        // The two padding calls add together. Because placeholder comes after the size modifiers,
        // the shimmer covers only the 90 by 20dp area and not the padding around it.
        Spacer(
            modifier = Modifier
                .padding(vertical = HaloTheme.spacings.m6)
                .padding(horizontal = HaloTheme.spacings.m8)
                .width(90.dp)
                .height(20.dp)
                .placeholder(visible = true)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
        ) {
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .weight(1f)
                    .background(
                        color = HaloTheme.colors.surfaceContainerHigh,
                        shape = HaloTheme.shapes.medium
                    )
            )

            // The padding comes before width and background, so the box is 80dp plus m2 wide. Only
            // the 80dp part is filled, which leaves an unpainted m2 gap next to the wide box.
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .padding(start = HaloTheme.spacings.m2)
                    .width(80.dp)
                    .background(
                        color = HaloTheme.colors.surfaceContainerHigh,
                        shape = HaloTheme.shapes.medium
                    )
            )
        }
    }
}

@Composable
private fun ShimmeringRow(
    modifier: Modifier
) {
    // This top padding adds to whatever padding the caller passes. The first row therefore sits
    // two m8 steps below the header, and each repeated row sits one m8 step below the previous
    // row.
    Row(
        modifier = modifier.padding(top = HaloTheme.spacings.m8)
    ) {
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(HaloTheme.colors.surfaceContainerHigh, HaloTheme.shapes.medium)
        )

        Spacer(
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m6)
                .width(65.dp)
                .height(24.dp)
                .placeholder(visible = true)
        )
    }
}

@Composable
private fun ShimmeringColumn(modifier: Modifier) {
    Column(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .size(16.dp)
                .background(HaloTheme.colors.surfaceContainerHigh, HaloTheme.shapes.medium)
        )

        Spacer(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m4)
                .width(108.dp)
                .height(20.dp)
                .placeholder(visible = true)
        )
    }
}
