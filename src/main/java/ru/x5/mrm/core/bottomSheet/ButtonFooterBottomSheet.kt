/*
 * newInstance stores the rows as a parcelable list in the arguments, while the click callback
 * arrives only through show and lives in a field. onViewCreated reads the rows back and binds them
 * to a one-delegate list. A sheet rebuilt from its arguments by the system therefore has its rows
 * but no callback, and a tap then only closes it.
 */
package ru.x5.mrm.core.bottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.bottomSheet.adapter.ButtonFooterAdapterItem
import ru.x5.mrm.core.bottomSheet.adapter.buttonFooterAdapterDelegate
import ru.x5.mrm.core.bottomSheet.base.BaseBottomSheetDialog
import ru.x5.mrm.core.databinding.FragmentButtonFooterBottomSheetBinding

/**
 * The footer's overflow menu: one row per button that did not fit into the footer. A tap closes
 * the sheet and reports the row's buttonId; the close button only closes it.
 */
class ButtonFooterBottomSheet : BaseBottomSheetDialog() {
    private lateinit var binding: FragmentButtonFooterBottomSheetBinding
    /**
     * Null until show sets it; the click handler tolerates that with a safe call.
     */
    private var onClickButton: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentButtonFooterBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        setupDialog(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No arguments or no list under ITEMS_KEY gives an empty list rather than a failure.
        val items = arguments?.getParcelableArrayList<ButtonFooterAdapterItem>(ITEMS_KEY).orEmpty()
        binding.btnItemsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.btnItemsRv.adapter = ListDelegationAdapter<List<AdapterItem>>(
            buttonFooterAdapterDelegate { buttonId ->
                dismiss()
                onClickButton?.invoke(buttonId)
            }
        ).apply { this.items = items }
        binding.closeBtnContainer.setOnClickListener { dismiss() }
    }

    /**
     * Dismisses a sheet already shown under TAG in this manager, then shows this one.
     */
    fun show(manager: FragmentManager, onClickButton: ((Int) -> Unit)?) {
        (manager.findFragmentByTag(TAG) as? ButtonFooterBottomSheet)?.dismiss()
        // Set before super.show, so it is in place before any row can be bound and tapped.
        this.onClickButton = onClickButton
        super.show(manager, TAG)
    }

    companion object {
        private const val TAG = "ButtonFooterBottomSheet"
        private const val ITEMS_KEY = "items"

        fun newInstance(items: List<ButtonFooterAdapterItem>): ButtonFooterBottomSheet =
            ButtonFooterBottomSheet().apply {
                // ArrayList copy, as Bundle stores parcelable lists only as ArrayList; later
                // changes to the caller's list do not reach the sheet.
                arguments = Bundle().apply { putParcelableArrayList(ITEMS_KEY, ArrayList(items)) }
            }
    }
}
