/*
 * Holds one composable lambda with a FlowColumnScope receiver that renders
 * LossesTSHDWidgetInfoBlock from a hard-coded LossesTSHDModel.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.content.header

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.model.LossesTSHDModel
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.mapper.toUI

/**
 * Preview content for [LossesTSHDWidgetInfoBlock] with sample data.
 */
public object `ComposableSingletons$LossesTSHDWidgetInfoBlockKt` {
  /**
   * The model is built from 27 positional arguments, so their order must match the LossesTSHDModel
   * constructor. They are preformatted display strings (percentages, rouble amounts, colour words)
   * plus one Boolean and one null, and toUI maps them before the block receives them.
   */
  internal val `lambda$_1730497389`: @Composable FlowColumnScope.() -> Unit = {
    LossesTSHDWidgetInfoBlock(
      LossesTSHDModel(
        "июль",
        "92%",
        "red",
        true,
        null,
        "0,82%",
        "148 169 ₽",
        "0,9%",
        "161 775 ₽",
        "green",
        "grey",
        "55%",
        "0,32%",
        "47 938 ₽",
        "0,58%",
        "86 734 ₽",
        "red",
        "red",
        "grey",
        "130%",
        "0,51%",
        "76 402 ₽",
        "0,39%",
        "58 627 ₽",
        "green",
        "green",
        "grey",
      ).toUI()
    )
  }
}
