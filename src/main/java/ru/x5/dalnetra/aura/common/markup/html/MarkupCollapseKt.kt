package ru.x5.dalnetra.aura.common.markup.html

/**
 * Подпись тумблера для текущего состояния [expanded]: в свёрнутом виде — `expand`,
 * в развёрнутом — `collapse`.
 */
fun MarkupCollapse.Lines.toggleCaption(expanded: Boolean): String =
    if (expanded) {
        // When expanded, the toggle offers to fold back to the limited view.
        labels.collapse
    } else {
        labels.expand
    }
