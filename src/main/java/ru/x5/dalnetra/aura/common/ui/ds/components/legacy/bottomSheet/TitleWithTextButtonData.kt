package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.bottomSheet

/**
 * Title with additional button.
 *
 * @property title BottomSheet title.
 * @property textButton Text for additional button.
 */
@Deprecated(
    "Import of Una component AS-IS for KMP migration. " +
            "Use a new Halo component instead."
)
/**
 * Plain class rather than data class, so two instances with equal fields are not equal.
 */
public class TitleWithTextButtonData(
    public val title: String,
    public val textButton: String,
)
