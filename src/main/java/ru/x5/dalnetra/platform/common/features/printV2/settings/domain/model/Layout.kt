/*
 * Describes a print layout by name, type and default flag; outside code can supply its layout code
 * and paper colour only when constructing it.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model

import kotlinx.serialization.Serializable

@Serializable
class Layout(
    val name: String?,
    val type: String,
    val isDefault: Boolean = false,
) {
    var layoutCode:String? = null
        private set
    var paperColor: PrinterPaper = PrinterPaper.WHITE
        private set

    /**
     * Runs the primary constructor first, then replaces the null code and the WHITE default with
     * the given values.
     */
    constructor(
        name: String?,
        type: String,
        isDefault: Boolean,
        layoutCode: String,
        paperColor: PrinterPaper,
    ) : this(name, type, isDefault) {
        this.layoutCode = layoutCode
        this.paperColor = paperColor
    }
}
