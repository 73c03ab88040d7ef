/*
 * Renders ExpirationDateProductStackViewItem entries of an AdapterItem list through a view-binding
 * delegate, whose bind step converts each item into the stack view's data class and passes it,
 * with the caller's callbacks, to the stack view's setup. The mapper copies the item's fields one
 * to one.
 */
package ru.x5.mrm.delegates.expirationDate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.utils.ViewBindingInflater
import ru.x5.mrm.core.view.ExpirationDateProductStackView
import ru.x5.mrm.delegates.databinding.ViewExpirationDateProductStackItemBinding

/**
 * The optional stateChange and viewClicked default to null and are handed to setup unchanged.
 */
fun expirationDateProductStackAdapterDelegate(
    deleteClick: (String) -> Unit,
    quantityChange: (String, Float?) -> Unit,
    dateClick: (String) -> Unit,
    stateChange: ((String, Int) -> Unit)? = null,
    viewClicked: ((String) -> Unit)? = null,
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<ExpirationDateProductStackViewItem, AdapterItem, ViewExpirationDateProductStackItemBinding>(
    { layoutInflater, root -> ViewBindingInflater(ViewExpirationDateProductStackItemBinding::class.java, layoutInflater, root).inflate() },
    { item, _, _ -> item is ExpirationDateProductStackViewItem },
) {
    // Runs on every bind, including recycled holders, so setup gets the current item each time.
    bind {
        // The last two arguments go as viewClicked then stateChange, reversed from this function's
        // parameter order.
        binding.stack.setup(
            mapExpirationDateProductStackData(item),
            deleteClick,
            quantityChange,
            dateClick,
            viewClicked,
            stateChange,
        )
    }
}

/**
 * Arguments are positional, so their order must track the data class's parameters; swapping two of
 * the same type would still compile.
 */
fun mapExpirationDateProductStackData(item: ExpirationDateProductStackViewItem): ExpirationDateProductStackView.ExpirationDateProductStackData =
    ExpirationDateProductStackView.ExpirationDateProductStackData(
        item.id,
        item.isNew,
        item.date,
        item.dateDescription,
        item.dateDescriptionColor,
        item.quantity,
        item.state,
        item.ignoreQuantityAndStateChange,
        item.unit,
        item.unitString,
        item.daysNumberBeforeExpire,
        item.isCreateMarkdownAllowed,
        item.backgroundColor,
        item.isEditable,
        item.errorDate,
        item.errorQuantity,
        item.iconForDeletion,
        item.isDateFieldVisible,
        item.paddings,
    )
