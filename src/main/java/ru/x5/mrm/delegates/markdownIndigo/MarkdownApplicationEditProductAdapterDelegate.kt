/*
 * Binds one editable product row of a markdown application in a list adapter. The row shows the
 * photo, name, promo, current and previous price and stock, and lets the user edit the new price,
 * markdown percent, quantity and comment. New price and percent are linked: editing one recomputes
 * the other into the mutable view item and writes it into the other field with that field's value
 * watcher detached, so the two never trigger each other in a loop. Every edit and click reports
 * through a callback keyed by the item's plu, and nothing is reported when plu is null. Focusing a
 * field or tapping a picker clears that field's error and the row-wide error.
 */
package ru.x5.mrm.delegates.markdownIndigo

import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.core.view.isVisible
import coil3.request.crossfade
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.ktx.loadImage
import ru.x5.mrm.core.ktx.parseFloatWithComma
import ru.x5.mrm.core.ktx.round
import ru.x5.mrm.core.ktx.setError
import ru.x5.mrm.core.ktx.toEditable
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.text.floatKeyListener
import ru.x5.mrm.core.text.intKeyListener
import ru.x5.mrm.core.utils.IntQuantityTextChangedListener
import ru.x5.mrm.core.utils.PercentTextChangedListener
import ru.x5.mrm.core.utils.PriceTextChangedListener
import ru.x5.mrm.core.utils.WeightTextChangedListener
import ru.x5.mrm.core.utils.inflate
import ru.x5.mrm.core.utils.toPercentString
import ru.x5.mrm.core.utils.toPriceString
import ru.x5.mrm.core.utils.toWeightString
import ru.x5.mrm.core.ktx.clearFocuses
import ru.x5.mrm.resources.R
import ru.x5.mrm.delegates.databinding.ViewMarkdownApplicationEditProductItemBinding

/**
 * Factor between a 0..1 price ratio and a percent, used in both directions of the price/percent
 * conversion.
 */
private const val PERCENT_100 = 100
/**
 * Limits handed to the weight input mask for kilogram quantities: three integer digits and a top
 * value of 999.999.
 */
private const val WEIGHT_MAX_INT_SYMBOLS = 3
private const val WEIGHT_MAX_VALUE = 999.999f

/**
 * Every callback receives the item's plu as its first argument; the price/percent callback gets
 * both values together because changing one always changes the other.
 */
fun markdownApplicationEditProductAdapterDelegate(
    deleteClick: (String) -> Unit,
    expirationDateClick: (String) -> Unit,
    commentTypeClick: (String) -> Unit,
    priceAndPercentChange: (String, Float?, Float?) -> Unit,
    quantityChange: (String, Float?) -> Unit,
    commentChange: (String, String?) -> Unit,
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<MarkdownApplicationEditProductViewItem, AdapterItem, ViewMarkdownApplicationEditProductItemBinding>(
        ::inflate,
    ) {
        // Deleting needs a plu to identify the row, so a row without one ignores the tap.
        binding.deleteIv.setOnClickListener {
            val plu = item.plu
            if (plu != null) deleteClick.invoke(plu)
        }

        // Drops focus from the four typed inputs before a picker opens, so no keyboard-driven
        // field stays active behind it.
        fun clearAllFocuses() {
            clearFocuses(
                binding.markdownQuantityTiet,
                binding.markdownPercentTiet,
                binding.newPriceTiet,
                binding.commentTiet,
            )
        }

        // The expiration date field is tapped rather than typed into: it clears focus and the
        // row-wide error, then asks the host to pick a date for this plu.
        binding.expirationDateTiet.setOnClickListener {
            val plu = item.plu
            if (plu != null) {
                clearAllFocuses()
                binding.hideOverallError(item)
                expirationDateClick.invoke(plu)
            }
        }

        // Works like the expiration date tap, but asks the host to choose a comment type.
        binding.commentTypeTiet.setOnClickListener {
            val plu = item.plu
            if (plu != null) {
                clearAllFocuses()
                binding.hideOverallError(item)
                commentTypeClick.invoke(plu)
            }
        }

        // Watchers are kept outside bind so each rebind of this holder can detach the ones it
        // attached before; without that, listeners would pile up on recycled views and one
        // keystroke would fire several callbacks.
        var markdownQuantityMaskTextWatcher: TextWatcher? = null
        var markdownQuantityTextWatcher: TextWatcher? = null
        var markdownPercentMaskTextWatcher: TextWatcher? = null
        var markdownPercentTextWatcher: TextWatcher? = null
        var newPriceTextMaskWatcher: TextWatcher? = null
        var newPriceTextWatcher: TextWatcher? = null
        var commentTextWatcher: TextWatcher? = null

        bind {
            binding.photo.photoIv.loadImage(item.photoUrl) {
                crossfade(context.resources.getInteger(R.integer.crossfade_duration))
            }
            binding.nameTv.text = item.name
            binding.pluTv.text = item.pluString
            binding.promoLabelIv.isVisible = item.promo != null
            binding.promoTitleTv.isVisible = item.promo != null
            binding.promoTv.text = item.promo
            binding.promoTv.isVisible = item.promo != null
            binding.expirationDateTiet.text = item.expirationDate?.toEditable()
            binding.expirationDateTil.setError(item.errorExpirationDate, isOnlyHighlight = true)
            // Only shows the current price for the moment; the lines below replace it, with the
            // previous price struck through when the two differ.
            binding.currentPriceTiet.text = item.currentPrice?.toPriceString()?.toEditable()
            val newPriceString = item.currentPrice?.toPriceString()
            val oldPriceString = item.oldCurrentPrice?.toPriceString()
            // The previous value follows the current one, greyed out and struck through
            if (newPriceString != null && newPriceString != oldPriceString) {
                // The two formatted prices are joined by one space, and the spans start at
                // newPriceString.length + 1 so they cover only the previous price. For example, if
                // the new string is 6 characters long, the grey strikethrough runs from index 7 to
                // the end.
                val priceDiff = SpannableString.valueOf("$newPriceString $oldPriceString")
                priceDiff.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.textSecondary)),
                    newPriceString!!.length + 1,
                    priceDiff.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                priceDiff.setSpan(
                    StrikethroughSpan(),
                    newPriceString.length + 1,
                    priceDiff.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                binding.currentPriceTiet.setText(priceDiff)
            } else {
                binding.currentPriceTiet.setText(newPriceString)
            }
            binding.currentPriceTil.suffixText = item.priceUnit
            binding.newPriceTiet.apply {
                keyListener = floatKeyListener(false)
                setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                // Detaches both watchers from the previous bind before new ones are made, so a
                // recycled field keeps exactly one mask and one value watcher.
                newPriceTextMaskWatcher?.let(this::removeTextChangedListener)
                newPriceTextWatcher?.let(this::removeTextChangedListener)
                // The mask is sized from the current price. For a current price of 149.9, the
                // integer part "149" gives intSymbolsCount = 3 and max = 149.9. When the current
                // price is null, the mask keeps its defaults.
                newPriceTextMaskWatcher = PriceTextChangedListener(this).apply {
                    val currentPrice = item.currentPrice?.toFloat()
                    if (currentPrice != null) {
                        intSymbolsCount = currentPrice.toInt().toString().length
                        max = currentPrice
                    }
                }
                // The stored price is written before either watcher is attached, so restoring it
                // on bind neither recomputes the percent nor reports a change.
                setText(item.newPrice?.toPriceString())
                addTextChangedListener(newPriceTextMaskWatcher)
                addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    // Parses the typed price and derives the percent. With current 200 and new
                    // 150: (1 - 150/200) * 100 = 25.0, rounded to 2 places. An empty or unparsable
                    // price, or a null or zero current price, gives a null percent and avoids
                    // dividing by zero.
                    override fun afterTextChanged(s: Editable?) {
                        item.newPrice = s.getFloat()
                        item.markdownPercent =
                            if (item.newPrice != null && item.currentPrice != null && item.currentPrice != 0f) {
                                ((1 - item.newPrice!! / item.currentPrice!!) * PERCENT_100).round(2)
                            } else {
                                null
                            }
                        // Only the mask watcher is active while the computed percent is written,
                        // so the percent field's value watcher does not fire and recompute the
                        // price. It is attached again afterwards.
                        binding.markdownPercentTiet.apply {
                            removeTextChangedListener(markdownPercentMaskTextWatcher)
                            removeTextChangedListener(markdownPercentTextWatcher)
                            addTextChangedListener(markdownPercentMaskTextWatcher)
                            setText(item.markdownPercent?.toPercentString())
                            // A computed, non-empty percent clears that field's stored error
                            // before the error state is redrawn.
                            if (!text.isNullOrEmpty()) item.errorMarkdownPercent = null
                            binding.markdownPercentTil.setError(item.errorMarkdownPercent, isOnlyHighlight = true)
                            addTextChangedListener(markdownPercentTextWatcher)
                        }
                        val plu = item.plu
                        if (plu != null) priceAndPercentChange.invoke(plu, item.newPrice, item.markdownPercent)
                    }
                }.also { newPriceTextWatcher = it })
                // Focusing the field is treated as the user taking up its error, so the field
                // error and the row-wide error are both cleared.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        item.errorNewPrice = null
                        binding.newPriceTil.setError(null, isOnlyHighlight = true)
                        binding.hideOverallError(item)
                    }
                }
            }
            binding.newPriceTil.setError(item.errorNewPrice, isOnlyHighlight = true)
            binding.newPriceTil.suffixText = item.priceUnit
            binding.markdownPercentTiet.apply {
                keyListener = floatKeyListener(false)
                setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                markdownPercentMaskTextWatcher?.let(this::removeTextChangedListener)
                markdownPercentTextWatcher?.let(this::removeTextChangedListener)
                // The percent mask gets no size or upper bound here, unlike the price mask.
                markdownPercentMaskTextWatcher = PercentTextChangedListener(this)
                addTextChangedListener(markdownPercentMaskTextWatcher)
                // As with the price, the percent is restored while only the mask watcher is
                // attached, so bind does not report it.
                setText(item.markdownPercent?.toPercentString())
                addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    // This is the reverse conversion. With percent 25 and current 200: (1 -
                    // 25/100) * 200 = 150.0, rounded to 2 places. A null percent or null current
                    // price clears the new price. There is no zero guard because nothing is
                    // divided by the current price.
                    override fun afterTextChanged(s: Editable?) {
                        item.markdownPercent = s.getFloat()
                        item.newPrice = if (item.markdownPercent != null && item.currentPrice != null) {
                            ((1 - requireNotNull(item.markdownPercent) / PERCENT_100) * item.currentPrice!!).round(2)
                        } else {
                            null
                        }
                        // Mirrors the price watcher: the price field's value watcher is detached
                        // while the computed price is written, which stops the price-to-percent
                        // path from running again.
                        binding.newPriceTiet.apply {
                            removeTextChangedListener(newPriceTextMaskWatcher)
                            removeTextChangedListener(newPriceTextWatcher)
                            addTextChangedListener(newPriceTextMaskWatcher)
                            setText(item.newPrice?.toPriceString())
                            if (!text.isNullOrEmpty()) item.errorNewPrice = null
                            binding.newPriceTil.setError(item.errorNewPrice, isOnlyHighlight = true)
                            addTextChangedListener(newPriceTextWatcher)
                        }
                        val plu = item.plu
                        if (plu != null) priceAndPercentChange.invoke(plu, item.newPrice, item.markdownPercent)
                    }
                }.also { markdownPercentTextWatcher = it })
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        item.errorMarkdownPercent = null
                        binding.markdownPercentTil.setError(null, isOnlyHighlight = true)
                        binding.hideOverallError(item)
                    }
                }
            }
            binding.markdownPercentTil.setError(item.errorMarkdownPercent, isOnlyHighlight = true)
            // Detaching happens before the unit switch because the mask type depends on the unit,
            // and a recycled holder may have been bound to an item of a different unit.
            binding.markdownQuantityTiet.apply {
                removeTextChangedListener(markdownQuantityMaskTextWatcher)
                removeTextChangedListener(markdownQuantityTextWatcher)
                // Piece units (ST, UP) take whole numbers through an integer mask and show the
                // quantity truncated to an Int. Kilograms take decimals through the weight mask,
                // limited by the constants at the top.
                when (item.unit) {
                    ProductUnit.ST, ProductUnit.UP -> {
                        hint = getString(R.string.quantity_range_1_999)
                        keyListener = intKeyListener(false)
                        setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
                        markdownQuantityMaskTextWatcher = IntQuantityTextChangedListener(this)
                        addTextChangedListener(markdownQuantityMaskTextWatcher)
                        setText(item.markdownQuantity?.toInt()?.toString())
                    }

                    ProductUnit.KG -> {
                        hint = getString(R.string.weight_range_0_1_999)
                        keyListener = floatKeyListener(false)
                        setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        markdownQuantityMaskTextWatcher = WeightTextChangedListener(this).apply {
                            intSymbolsCount = WEIGHT_MAX_INT_SYMBOLS
                            max = WEIGHT_MAX_VALUE
                        }
                        addTextChangedListener(markdownQuantityMaskTextWatcher)
                        setText(item.markdownQuantity?.toWeightString())
                    }
                }
                // Quantity is independent of price and percent: its watcher only stores the parsed
                // value and reports it. An empty or unparsable entry is reported as null.
                addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        item.markdownQuantity = s.getFloat()
                        val plu = item.plu
                        if (plu != null) quantityChange.invoke(plu, item.markdownQuantity)
                    }
                }.also { markdownQuantityTextWatcher = it })
                // Same focus rule as the price field: the quantity error and the row-wide error
                // are cleared on focus.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        item.errorMarkdownQuantity = null
                        binding.markdownQuantityTil.setError(null, isOnlyHighlight = true)
                        binding.hideOverallError(item)
                    }
                }
            }
            binding.markdownQuantityTil.setError(item.errorMarkdownQuantity, isOnlyHighlight = true)
            binding.markdownQuantityTil.suffixText = item.unitString
            // Stock is formatted by unit in the same way as quantity: a weight string for
            // kilograms and a truncated whole number for pieces.
            val stockString = when (item.unit) {
                ProductUnit.KG -> item.stock?.toWeightString()
                ProductUnit.ST, ProductUnit.UP -> item.stock?.toInt()?.toString()
            }
            val oldStockString = when (item.unit) {
                ProductUnit.KG -> item.oldStock?.toWeightString()
                ProductUnit.ST, ProductUnit.UP -> item.oldStock?.toInt()?.toString()
            }
            // Uses the same layout as the price difference: the current stock, one space, then the
            // previous stock greyed and struck through from stockString.length + 1 to the end.
            if (stockString != null && stockString != oldStockString) {
                val stockDiff = SpannableString.valueOf("$stockString $oldStockString")
                stockDiff.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.textSecondary)),
                    stockString!!.length + 1,
                    stockDiff.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                stockDiff.setSpan(
                    StrikethroughSpan(),
                    stockString.length + 1,
                    stockDiff.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                binding.stockTiet.setText(stockDiff)
            } else {
                binding.stockTiet.setText(stockString)
            }
            binding.stockTil.suffixText = item.unitString
            // The comment watcher is detached before the stored comment is written, so rebinding
            // does not report it back through commentChange.
            commentTextWatcher?.let(binding.commentTiet::removeTextChangedListener)
            binding.commentTypeTiet.setText(item.commentType?.toEditable())
            // The comment input is shown only when the item has a comment value, and a watcher is
            // attached only in that case. A hidden comment field therefore reports nothing.
            binding.commentTil.isVisible = item.comment != null
            binding.commentTiet.text = item.comment?.toEditable()
            if (binding.commentTil.isVisible) {
                binding.commentTiet.addTextChangedListener(object : TextWatcher {

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) = Unit

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) = Unit

                        override fun afterTextChanged(s: Editable?) {
                            val plu = item.plu
                            if (plu != null) commentChange.invoke(plu, s?.toString())
                        }
                    }
                        .also { commentTextWatcher = it })
            }
            // Same focus rule as the other inputs: the comment error and the row-wide error are
            // cleared on focus.
            binding.commentTiet.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    item.errorComment = null
                    binding.commentTil.setError(null, isOnlyHighlight = true)
                    binding.hideOverallError(item)
                }
            }

            binding.commentTypeTil.setError(item.errorCommentType, isOnlyHighlight = true)
            binding.commentTil.setError(item.errorComment, isOnlyHighlight = true)

            // The row-wide error controls the message view and the name colour together.
            // hideOverallError reverses both.
            binding.errorEv.message = item.error
            binding.errorEv.isVisible = item.error != null
            binding.nameTv.setTextColor(getColor(if (item.error != null) R.color.errorColor else R.color.textPrimary))
        }
    }

/**
 * Returns null for empty text, and also when parsing throws NumberFormatException, so an
 * unparsable entry clears the stored value instead of crashing the watcher.
 */
private fun Editable?.getFloat(): Float? = try {
    if (isNullOrEmpty()) null else toString().parseFloatWithComma()
} catch (e: NumberFormatException) {
    null
}

/**
 * Does its work only while the error view is visible. It clears item.error as well as the view, so
 * the next bind does not show the error again, and it resets the name to the same colour bind uses
 * when there is no error.
 */
private fun ViewMarkdownApplicationEditProductItemBinding.hideOverallError(
    item: MarkdownApplicationEditProductViewItem,
) {
    if (errorEv.isVisible) {
        item.error = null
        errorEv.isVisible = false
        nameTv.setTextColor(nameTv.context.getColor(R.color.textPrimary))
    }
}
