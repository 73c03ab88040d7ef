/*
 * A bottom sheet that shows a title and a list of choice buttons, and on a tap posts the tapped
 * button's id as a fragment result and closes itself. newInstance packs the title and buttons into
 * the arguments Bundle, and onViewCreated reads them back to fill the title and the adapter. show
 * first dismisses any sheet of this class already under the same tag.
 */
package ru.x5.mrm.selectors.single

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.core.adapter.decoration.HorizontalDecoration
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.bottomSheet.base.BaseBottomSheetDialog
import ru.x5.mrm.delegates.choiceButton.ChoiceButtonItem
import ru.x5.mrm.delegates.choiceButton.choiceButtonAdapterDelegate
import ru.x5.mrm.resources.R
import ru.x5.mrm.selectors.databinding.FragmentSingleChoiceBottomSheetNewBinding

class SingleChoiceBottomSheetNew : BaseBottomSheetDialog() {

    /**
     * Built lazily on first use in onViewCreated; a click sends the button id under
     * RESULT_SELECTED_KEY in a result keyed RESULT_KEY, then dismisses the sheet.
     */
    private val singleChoiceAdapter by lazy {
        DiffAdapter(
            choiceButtonAdapterDelegate { id ->
                setFragmentResult(RESULT_KEY, Bundle().apply { putString(RESULT_SELECTED_KEY, id) })
                dismiss()
            }
        )
    }

    private lateinit var binding: FragmentSingleChoiceBottomSheetNewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned only here, so touching it before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = FragmentSingleChoiceBottomSheetNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setupDialog(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var buttons: MutableList<Button> = mutableListOf()
        var title: String? = null

        arguments?.let {
            title = it.getString(TITLE_KEY)
            it.getParcelableArrayList<Button>(BUTTONS_KEY)
                ?.toList()?.also { list -> buttons.addAll(list)
            }
        }

        binding.apply {
            titleTv.text = title
            buttonsRv.addItemDecoration(HorizontalDecoration(0))
            buttonsRv.adapter = singleChoiceAdapter
        }

        // Each button becomes a ChoiceButtonItem whose colour marks the chosen one, greenLight
        // against textPrimary; without arguments or a button list, no items are set.
        arguments?.let { arg ->
            arg.getParcelableArrayList<Button>(BUTTONS_KEY)?.toList()?.also {
                singleChoiceAdapter.setItems(
                    it.map { button ->
                        ChoiceButtonItem(
                            button.id,
                            button.text,
                            if (!button.isChosen) R.color.textPrimary else R.color.greenLight,
                            button.isChosen
                        )
                    }
                )
            }
        }
    }

    fun show(manager: FragmentManager) {
        // A repeated call thus replaces an open sheet under TAG instead of stacking a second one.
        val fragment = manager.findFragmentByTag(TAG)
        if (fragment is SingleChoiceBottomSheetNew) fragment.dismiss()
        show(manager, TAG)
    }

    companion object {
        private const val TAG = "SingleChoiceBottomSheet"
        const val RESULT_KEY = "result"
        const val RESULT_SELECTED_KEY = "selected"

        private const val TITLE_KEY = "title"
        private const val BUTTONS_KEY = "buttons"

        /**
         * The pair's first value is the title and its second the buttons, copied into an ArrayList
         * because the Bundle stores that type.
         */
        fun newInstance(data: Pair<String, List<Button>>) = SingleChoiceBottomSheetNew().apply {
            arguments = Bundle().also {
                it.putString(TITLE_KEY, data.first)
                it.putParcelableArrayList(BUTTONS_KEY, ArrayList(data.second))
            }
        }
    }

    /**
     * Parcelable so the buttons can travel in the arguments Bundle.
     */
    @Parcelize
    class Button(
        val id: String,
        val text: String,
        val isChosen: Boolean
    ) : Parcelable
}
