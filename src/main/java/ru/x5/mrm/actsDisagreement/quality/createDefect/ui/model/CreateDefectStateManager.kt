/*
 * Turns a defect and its validation errors into the ordered rows and the footer button of the
 * defect form. update is the entry point: getItems calls the section builders in a fixed order,
 * each returning its own list, and the footer changes from add-photo to save once the defect has
 * any attachment. Strings, dimensions and colors are resolved lazily on first use and reused
 * afterwards; the only mutable field is state, which each update replaces. Two public lookups
 * convert between expiration unit types and their displayed text.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model

import android.text.InputType
import android.view.inputmethod.EditorInfo
import kotlin.math.round
import ru.x5.mrm.actsDisagreement.quality.createDefect.domain.CreateDefectErrors
import ru.x5.mrm.actsDisagreement.quality.createDefect.domain.Defect
import ru.x5.mrm.actsDisagreement.quality.createDefect.domain.DefectExpirationUnitType
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.IconTextViewItem
import ru.x5.mrm.core.adapter.model.PictureItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TextAdapterItem
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.core.ktx.toStringWithDecimalSymbols
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ActsDisagreementConfig
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.core.view.progressIndicatorBar.ProgressIndicatorBarData
import ru.x5.mrm.delegates.v1.attachment.AddPhotoItemV1
import ru.x5.mrm.delegates.v1.inputText.InputTextItem
import ru.x5.mrm.delegates.v1.product.ShortProductItem
import ru.x5.mrm.delegates.v1.progress.ProgressSizeBarItem
import ru.x5.mrm.delegates.v1.separator.TitleSeparatorItem
import ru.x5.mrm.delegates.v1.text.FieldAdapterItem
import ru.x5.mrm.delegates.v1.text.FieldDropDownItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

/**
 * Attachment volume above this, but not above 20, moves the bar from the success color to the
 * warning color.
 */
private const val WARNING_VOLUME_VALUE = 14

/**
 * A volume at or below this is drawn in the error color, as is one above 20.
 */
private const val ZERO_VOLUME_VALUE = 0

/**
 * Needs the resource delegate for every string, dimension and unit label, and the retail config to
 * choose how the requirements block is built.
 */
class CreateDefectStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val retailConfigProvider: RetailConfigProvider,
) : BaseStateManager<CreateDefectUIState>() {

    /**
     * Starts with null items and footer; update replaces it with a copy that holds the rebuilt
     * rows and the chosen button.
     */
    override var state: CreateDefectUIState = CreateDefectUIState()

    /**
     * These hold color resource ids taken straight from R.color, not resolved color values.
     */
    private val errorColor: Int by mainLazy { R.color.errorColorV1 }
    private val successColor: Int by mainLazy { R.color.greenLightV1 }
    private val warningColor: Int by mainLazy { R.color.warningDarkV1 }

    /**
     * Side margin for full-width rows and for the outer side of each half-width pair.
     */
    private val marginHorizontal: Int by resourceDelegate.lazyDimension(R.dimen.default_margin_v1)
    private val marginBetweenFields: Int by resourceDelegate.lazyDimension(R.dimen.margin_act_fields_v1)
    /**
     * Gap on the inner side of each half-width pair, and the line spacing of the plain
     * requirements text.
     */
    private val marginHorizontalHalf: Int by resourceDelegate.lazyDimension(R.dimen.default_margin_half_v1)
    private val saveButtonTitle: String by resourceDelegate.lazyString(R.string.save)
    private val addPhotoButtonTitle: String by resourceDelegate.lazyString(R.string.add_photo_action)

    private val defectTypesTitle: String by resourceDelegate.lazyString(R.string.acts_disagreement_defect_types_title)
    private val photoDefectTitle: String by resourceDelegate.lazyString(R.string.acts_disagreement_photo_defect_title)

    private val hintQuantity: String by resourceDelegate.lazyString(R.string.acts_disagreement_defect_quantity_hint)
    private val hintExpirationUnit: String by resourceDelegate.lazyString(R.string.acts_disagreement_expiration_date_unit)
    private val hintExpirationDate: String by resourceDelegate.lazyString(R.string.statistic_expiration_date_title)
    private val hintFactWeight: String by resourceDelegate.lazyString(R.string.acts_disagreement_defect_fact_hint)
    private val hintSupplier: String by resourceDelegate.lazyString(R.string.acts_disagreement_supplier_hint)
    private val hintComment: String by resourceDelegate.lazyString(R.string.comment)
    private val hintCreatedDate: String by resourceDelegate.lazyString(R.string.production_date)
    private val hintCreatedTime: String by resourceDelegate.lazyString(R.string.production_time)

    /**
     * Public for callers; nothing in this class reads these three values.
     */
    val titleExpirationDateUnitList: String by resourceDelegate.lazyString(R.string.title_expiration_date_unit_list)
    val titleDefectTypeList: String by resourceDelegate.lazyString(R.string.title_defect_type_list)
    val fieldsFillingErrorMessage: String by resourceDelegate.lazyString(R.string.acts_disagreement_fields_filling_error_message)

    /**
     * Same values as fieldMargins, with top left at the Margins default; the photo title reuses it
     * with a larger bottom gap.
     */
    private val separatorMargins by mainLazy {
        Margins(
            start = marginHorizontal,
            end = marginHorizontal,
            bottom = marginBetweenFields
        )
    }
    /**
     * Margin used around plain text, error and requirement rows.
     */
    private val defaultMargin: Int by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    /**
     * Footer while the defect has no photos; its id maps back through CreateDefectButtonType.of
     * when clicked.
     */
    private val addPhotoButton by lazy {
        ButtonFooterV1.SecondaryButton(
            CreateDefectButtonType.ADD_PHOTO.id,
            addPhotoButtonTitle,
            R.drawable.ic_add
        )
    }
    /**
     * Footer once a photo is attached; update copies it with the current isEnabled, so this
     * instance itself keeps its defaults.
     */
    private val saveButton by lazy {
        ButtonFooterV1.PrimaryButton(
            CreateDefectButtonType.SAVE.id,
            saveButtonTitle
        )
    }

    /**
     * Default margins for inputs; half-width pairs keep start or end from here and replace the
     * inner side with marginHorizontalHalf.
     */
    private val fieldMargins by mainLazy {
        Margins(
            start = marginHorizontal,
            end = marginHorizontal,
            bottom = marginBetweenFields
        )
    }

    /**
     * isEnabled only affects the save button, because the add-photo button is returned as it is
     * whenever attachments are empty.
     */
    fun update(
        wrapper: DefectDetailWrapper,
        isEnabled: Boolean
    ): ResultWrapper.Data<CreateDefectUIState> {
        // Every row is rebuilt from the wrapper on each call, so no earlier row object carries
        // over.
        state = state.copy(
            items = getItems(wrapper),
            footerButton = if (wrapper.defect.attachments.isNotEmpty()) {
                saveButton.copy(isEnabled = isEnabled)
            } else {
                addPhotoButton
            }
        )
        // Returns a new object with the same items and button as state, not the state instance
        // itself.
        return ResultWrapper.Data(CreateDefectUIState(state.items, state.footerButton))
    }

    /**
     * Вернёт строку, соответствующую типу единицы срока годности.
     */
    fun getExpirationUnitTypeString(type: DefectExpirationUnitType): String {
        // Resolves the string resource on every call; the reverse lookup below must receive
        // exactly this text to find the type again.
        return resourceDelegate.getString(type.strRsId)
    }

    /**
     * Вернёт [DefectExpirationUnitType] по соответствующей строке, или null, если не удаётся её сопоставить.
     */
    fun getExpirationUnitTypeString(value: String): DefectExpirationUnitType? {
        // Scans all entries and resolves each one's string; the first equal entry wins, and text
        // that matches none gives null.
        return DefectExpirationUnitType.entries.find { type ->
            resourceDelegate.getString(type.strRsId) == value
        }
    }

    /**
     * The order of these calls is the order on screen: product, separator, defect values,
     * separator, expiration and production fields, supplier and comment, photo title, photos,
     * requirements.
     */
    private fun getItems(wrapper: DefectDetailWrapper): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            val defect = wrapper.defect
            val errors = wrapper.errors

            addAll(getProductItems(defect))
            add(SeparatorItem(separatorMargins))
            addAll(getDefectValuesItems(defect, errors))
            add(SeparatorItem(separatorMargins))
            addAll(getExpirationDateValues(defect, errors))
            addAll(getExtraItems(defect, errors))
            add(
                TitleSeparatorItem(
                    title = photoDefectTitle,
                    margins = separatorMargins.copy(bottom = marginHorizontal)
                )
            )
            addAll(getAttachmentItems(defect, errors))
            // The config is read on every build: if the flag is true, the block is a title plus
            // one bullet row per entry of the v2 array; otherwise it is a single text row from the
            // other array.
            if (retailConfigProvider.getConfig(ActsDisagreementConfig::class).shouldDescriptionTitle) {
                add(getRequirementDescriptionsTitle())
                addAll(getRequirementItems(getRequirementDescriptionsEnumeration()))
            } else {
                // Line spacing is half the horizontal margin, converted to Float.
                add(
                    getTextItem(
                        value = getRequirementDescriptions(),
                        lineSpacing = marginHorizontalHalf.toFloat()
                    )
                )
            }
        }
    }


    /**
     * Product header row; the PLU is formatted through the plu string resource.
     */
    private fun getProductItem(defect: Defect): ShortProductItem {
        return ShortProductItem(
            id = defect.product.id,
            name = defect.product.name,
            plu = resourceDelegate.getString(R.string.plu, defect.product.plu),
            photo = defect.product.thumbnail
        )
    }

    /**
     * Header row, then a balance line built from the product's quantity and unit.
     */
    private fun getProductItems(defect: Defect): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            add(getProductItem(defect))
            // getStockString receives a lambda so it can resolve the unit name through the
            // delegate.
            add(
                getTextItem(
                    value = resourceDelegate.getString(
                        R.string.balance_value,
                        getStockString(
                            value = defect.product.quantity,
                            unit = defect.product.unit,
                            unitString = { resourceDelegate.getString(it) }
                        )
                    )
                )
            )
        }
    }

    /**
     * Defect type drop-down, then quantity and fact balance side by side at weight 6 each, then
     * the percent line and, if present, a percent error row.
     */
    private fun getDefectValuesItems(defect: Defect, errors: CreateDefectErrors): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            // The id TYPE matches CreateDefectInputType.TYPE by name, so an OpenExtraData id can
            // be passed to of.
            add(
                FieldDropDownItem(
                    id = "TYPE",
                    title = defectTypesTitle,
                    text = defect.type.orEmpty(),
                    errorMessage = errors.type,
                    margins = fieldMargins
                )
            )
            // The unit label comes from the product unit's string resource; the end margin is
            // halved where this field meets the fact field.
            add(
                inputTextItem(
                    input = CreateDefectInputType.QUANTITY,
                    hint = hintQuantity,
                    text = defect.quantity.getOrEmpty(),
                    errorMessage = errors.quantity,
                    unit = resourceDelegate.getString(defect.product.unit.strRsId),
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    imeOptions = EditorInfo.IME_ACTION_DONE,
                    itemWeight = 6,
                    margins = Margins(
                        fieldMargins.start,
                        fieldMargins.top,
                        marginHorizontalHalf,
                        fieldMargins.bottom
                    )
                )
            )
            // Read-only; shows availableBalance and acceptedBalance in their default string form
            // with a slash between them.
            add(
                FieldAdapterItem(
                    title = hintFactWeight,
                    text = "${defect.availableBalance} / ${defect.acceptedBalance}",
                    itemWeight = 6,
                    margins = Margins(
                        marginHorizontalHalf,
                        fieldMargins.top,
                        fieldMargins.end,
                        fieldMargins.bottom
                    )
                )
            )
            // The percent is formatted by toStringWithDecimalSymbols with 2 and placed into the
            // percent string resource.
            add(
                getTextItem(
                    value = resourceDelegate.getString(
                        R.string.acts_disagreement_percent_defect,
                        defect.percent.toStringWithDecimalSymbols(2).getOrEmpty()
                    )
                )
            )
            // The error row appears only when a percent error exists; it goes under the percent
            // line.
            errors.percent?.let { error ->
                add(getErrorMessageItem(error))
            }
        }
    }

    /**
     * Two half-width pairs, shelf-life count with its unit and then production date with time,
     * followed by a valid-until line only when expirationDateTime is not null.
     */
    private fun getExpirationDateValues(defect: Defect, errors: CreateDefectErrors): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            // A null count shows as an empty field.
            add(
                inputTextItem(
                    input = CreateDefectInputType.EXPIRATION_UNIT_COUNT,
                    hint = hintExpirationDate,
                    text = defect.expirationUnitCount ?: "",
                    errorMessage = errors.expirationUnitCount,
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    imeOptions = EditorInfo.IME_ACTION_DONE,
                    itemWeight = 6,
                    margins = Margins(
                        fieldMargins.start,
                        fieldMargins.top,
                        marginHorizontalHalf,
                        fieldMargins.bottom
                    )
                )
            )
            // Shows the localized unit name, not the stored enum name, which is why
            // getCurrentExpirationUnitString converts it.
            add(
                FieldDropDownItem(
                    id = "EXPIRATION_UNIT",
                    title = hintExpirationUnit,
                    text = getCurrentExpirationUnitString(defect.expirationUnitType),
                    errorMessage = errors.expirationDateUnitType,
                    itemWeight = 6,
                    margins = Margins(
                        marginHorizontalHalf,
                        fieldMargins.top,
                        fieldMargins.end,
                        fieldMargins.bottom
                    )
                )
            )
            // Production date and time are drop-downs, not inputs; their ids CREATED_DATE and
            // CREATED_TIME match CreateDefectInputType names.
            add(
                FieldDropDownItem(
                    id = "CREATED_DATE",
                    title = hintCreatedDate,
                    text = defect.dateCreated.orEmpty(),
                    errorMessage = errors.createdDate,
                    itemWeight = 6,
                    margins = Margins(
                        fieldMargins.start,
                        fieldMargins.top,
                        marginHorizontalHalf,
                        fieldMargins.bottom
                    )
                )
            )
            add(
                FieldDropDownItem(
                    id = "CREATED_TIME",
                    title = hintCreatedTime,
                    text = defect.timeCreated.orEmpty(),
                    errorMessage = errors.createdTime,
                    itemWeight = 6,
                    margins = Margins(
                        marginHorizontalHalf,
                        fieldMargins.top,
                        fieldMargins.end,
                        fieldMargins.bottom
                    )
                )
            )
            defect.expirationDateTime?.let { value ->
                add(getTextItem(resourceDelegate.getString(R.string.valid_until_value, value)))
            }
        }
    }

    /**
     * Null gives an empty field; any other value must be an exact DefectExpirationUnitType name,
     * because valueOf throws IllegalArgumentException otherwise.
     */
    private fun getCurrentExpirationUnitString(expirationUnit: String?): String {
        return when {
            expirationUnit == null -> ""
            else -> resourceDelegate.getString(DefectExpirationUnitType.valueOf(expirationUnit).strRsId)
        }
    }

    /**
     * Full-width supplier and comment inputs; supplier moves focus on with IME_ACTION_NEXT, while
     * comment keeps the default done action and text input type.
     */
    private fun getExtraItems(defect: Defect, errors: CreateDefectErrors): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            add(
                inputTextItem(
                    input = CreateDefectInputType.SUPPLIER,
                    hint = hintSupplier,
                    text = defect.supplierName.orEmpty(),
                    errorMessage = errors.supplierName,
                    imeOptions = EditorInfo.IME_ACTION_NEXT
                )
            )
            add(
                inputTextItem(
                    input = CreateDefectInputType.COMMENT,
                    hint = hintComment,
                    text = defect.comment.orEmpty(),
                    errorMessage = errors.comment
                )
            )
        }
    }

    /**
     * A photo grid and a volume bar; maxVolume falls back to 20 when the defect has none.
     */
    private fun getAttachmentItems(defect: Defect, errors: CreateDefectErrors): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            val volume = defect.currentAttachmentVolume
            val maxVolume = defect.maxVolumeActAttachments ?: 20
            // Each attachment becomes a picture built from its photo path, in attachment order.
            add(
                AddPhotoItemV1(
                    photos = defect.attachments.map { attachment ->
                        PictureItem(path = attachment.photoPath)
                    }
                )
            )
            // The text shows the raw volume and limit, while the bar uses volume rounded to an
            // integer: a volume of 14.6 gives value 15 and the warning color.
            add(
                ProgressSizeBarItem(
                    description = resourceDelegate.getString(
                        R.string.defect_list_volume,
                        volume.toString(),
                        maxVolume.toString()
                    ),
                    error = errors.volumeError,
                    progressBarData = ProgressIndicatorBarData(
                        color = volumeLineColor(volume),
                        value = round(volume).toInt(),
                        maxValue = maxVolume
                    )
                )
            )

        }
    }

    /**
     * Цвет полосы объёма вложений: больше 20 — `errorColor`, больше 14 — `warningColor`,
     * больше 0 — `successColor`, иначе `errorColor`.
     */
    private fun volumeLineColor(volume: Double): Int {
        // Checked from the top, so the first threshold that matches wins: 25 gives error, 15
        // warning, exactly 14 or 5 success, and 0 or less error. The upper limit stays 20 even
        // when maxVolume differs.
        return when {
            volume > 20 -> errorColor
            volume > WARNING_VOLUME_VALUE -> warningColor
            volume > ZERO_VOLUME_VALUE -> successColor
            else -> errorColor
        }
    }

    /**
     * Error text row with only side margins, drawn in the error color.
     */
    private fun getErrorMessageItem(message: String): TextAdapterItem {
        val margins = Margins(
            start = defaultMargin,
            end = defaultMargin
        )
        return TextAdapterItem(
            message = message,
            styleRes = R.style.BaseTextHintV1,
            margins = margins,
            textColor = errorColor
        )
    }

    /**
     * Hint-styled text row with side and bottom margins and a zero top; only the plain
     * requirements block passes lineSpacing.
     */
    private fun getTextItem(value: String, lineSpacing: Float? = null): TextAdapterItem {
        return TextAdapterItem(
            message = value,
            styleRes = R.style.BaseTextHintV1,
            margins = Margins(
                start = defaultMargin,
                top = 0,
                end = defaultMargin,
                bottom = defaultMargin
            ),
            lineSpacing = lineSpacing
        )
    }

    /**
     * Bullet row; only the last one gets a bottom margin, so the list ends with a single gap.
     */
    private fun getRequirementTextItem(value: String, isEndValue: Boolean): AdapterItem {
        val margins = when (isEndValue) {
            true -> Margins(start = defaultMargin, top = 0, end = defaultMargin, bottom = defaultMargin)
            else -> Margins(start = defaultMargin, top = 0, end = defaultMargin, bottom = 0)
        }
        return IconTextViewItem(
            icon = R.drawable.ic_dot,
            iconColor = R.color.black7E,
            text = value,
            textColor = R.color.textSecondary,
            margins = margins
        )
    }

    /**
     * Flags the entry at index size minus one as last: with three items only the third is flagged,
     * and an empty list adds no rows.
     */
    private fun getRequirementItems(items: List<String>): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            items.forEachIndexed { index, value ->
                add(getRequirementTextItem(value, index == items.size - 1))
            }
        }
    }

    /**
     * Title of the bullet list, with a top margin and no bottom margin, so the first bullet
     * follows directly below it.
     */
    private fun getRequirementDescriptionsTitle(): TextAdapterItem {
        val title = resourceDelegate.getString(R.string.create_defect_requirements_title)
        return TextAdapterItem(
            message = title,
            styleRes = R.style.BaseTextMain_Secondary,
            margins = Margins(
                start = defaultMargin,
                top = defaultMargin,
                end = defaultMargin,
                bottom = 0
            )
        )
    }

    /**
     * Copies the v2 requirements array into a new list in the same order.
     */
    private fun getRequirementDescriptionsEnumeration(): List<String> {
        val requirements = resourceDelegate.getStringList(R.array.create_defect_requirements_v2)
        return mutableListOf<String>().apply {
            requirements.forEach { item ->
                add(item)
            }
        }
    }

    /**
     * The defaults give a full-width (weight 12) text field with the done action and fieldMargins;
     * the id is the input type's name, which a ChangeText event later carries back.
     */
    private fun inputTextItem(
        input: CreateDefectInputType,
        hint: String,
        text: String,
        errorMessage: String?,
        unit: String? = null,
        itemWeight: Int = 12,
        inputType: Int = InputType.TYPE_CLASS_TEXT,
        imeOptions: Int = EditorInfo.IME_ACTION_DONE,
        margins: Margins = fieldMargins,
    ): InputTextItem {
        return InputTextItem(
            id = input.name,
            text = text,
            hint = hint,
            unit = unit,
            errorMessage = errorMessage,
            margins = margins,
            inputType = inputType,
            imeOptions = imeOptions,
            itemWeight = itemWeight
        )
    }

    /**
     * Writes the title and a newline, then each requirement through the marker string followed by
     * its own newline, so the text always ends with a newline.
     */
    private fun getRequirementDescriptions(): String {
        val requirements = resourceDelegate.getStringList(R.array.create_defect_requirements)
        return buildString {
            append(resourceDelegate.getString(R.string.create_defect_requirements_title))
            append("\n")
            requirements.forEach { value ->
                append(resourceDelegate.getString(R.string.marker, value))
                append("\n")
            }
        }
    }
}
