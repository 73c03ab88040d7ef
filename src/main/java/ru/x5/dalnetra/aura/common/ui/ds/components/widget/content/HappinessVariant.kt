/*
 * Three internal variants, Happy, Neutral and Sad, visible only inside this module.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

internal enum class HappinessVariant { Happy, Neutral, Sad }
