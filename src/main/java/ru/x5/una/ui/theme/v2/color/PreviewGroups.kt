package ru.x5.una.ui.theme.v2.color

// Preview groups that sort the colour swatches in the preview pane.
internal const val ACCENT_COLOR = "Accent"
internal const val BASE_COLOR = "Base"
internal const val CONTENT_COLOR = "Content"
internal const val STATUS_COLOR = "Status"
internal const val OTHER_COLOR = "Other"
