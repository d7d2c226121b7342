/*
 * Fragment that shows the beam table and passes user actions to TableModePresenter. The optional
 * custom mode and tab flag travel as fragment arguments and reach the presenter in onViewCreated.
 * The fragment is registered as the presenter's view and router only between onResume and onPause.
 * Button clicks go through dedicated listener objects. The presenter then calls back here to
 * render beams, set button states, log the selection or navigate to the wizard, the save screen or
 * the delete alert.
 */
package app.ui.savemode

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.home.ShowAlertAction
import app.home.ToSaveModeAction
import app.model.DeviceMode.CustomMode
import com.galvemex.roger.myrogermic.ui.home.modes.table.BeamsArgs
import device.model.Beam
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentTableModeBinding
import com.galvemex.roger.myrogermic.ui.home.HomeFragment
import com.galvemex.roger.myrogermic.utils.AlertDialogArgs
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TableModeFragment : TableModeFragmentBase(), TableModeScreen, TableModeActions {

    private val binding by FragmentBindingDelegate(FragmentTableModeBinding::bind)

    /**
     * Lazy, so the same observer instance is reused each time the view is created.
     */
    private val deleteResultListener by lazy { DeletionConfirmedObserver(this) }

    @Inject
    lateinit var presenter: TableModePresenter

    companion object {
        private const val CUSTOM_MODE = "CUSTOM_MODE"
        private const val TAB_AUTO_SELECTION = "TAB_AUTO_SELECTION"

        /**
         * Both arguments may be null; they are stored as serializables and read back with the same
         * keys in onViewCreated.
         */
        fun newInstance(customMode: CustomMode? = null, tabAutoSelection: Boolean? = null) =
            TableModeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(CUSTOM_MODE, customMode)
                    putSerializable(TAB_AUTO_SELECTION, tabAutoSelection)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // The presenter gets this fragment as view and router only while it is resumed, and
        // onPause removes both before calling super.
        presenter.setView(this)
        presenter.setRouter(this)
    }

    override fun onPause() {
        presenter.detachView(this)
        presenter.unsetRouter(this)
        super.onPause()
    }

    /**
     * When muted, the small mic button replaces the small table, yet both tables still receive the
     * beams so they are current when unmuted.
     */
    override fun renderBeams(beams: List<Beam>, isMuted: Boolean) = with(binding) {
        smallMicBtn.toggleVisibility(isShown = isMuted)
        smallTable.toggleVisibility(isShown = !isMuted)
        micBtn.setImageResource(if (isMuted) R.drawable.ic_mic_muted else R.drawable.ic_mic_default)
        smallTable.setBeams(beams)
        tableModeView.setBeams(beams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val customMode = arguments?.serializableOf(CUSTOM_MODE, CustomMode::class.java)
        // javaObjectType is needed because the flag was stored as a nullable boxed Boolean, not a
        // primitive.
        val tabAutoSelection = arguments?.serializableOf(TAB_AUTO_SELECTION, Boolean::class.javaObjectType)
        presenter.setSelectedMode(customMode, tabAutoSelection)

        binding.tableModeView.onItemClicked = ToggleBeamSelectionLambda(this)

        binding.micBtn.setOnClickListener(ThrottledNavigateClickListener(this))
        binding.selectAllBtn.setOnClickListener(SelectAllBeamsClickListener(this))
        binding.infoBtn.setOnClickListener(BackClickListener(this))
        binding.saveBtn.setOnClickListener(DebouncedBeamClickListener(this))
        binding.deleteBtn.setOnClickListener(DeleteCustomModeClickListener(this))
        
        // Receives the result of the delete alert that onCustomModeDeleted opens, under the same
        // dialog key.
        observeFragmentResult(
            AlertDialogArgs.DELETE_CUSTOM_MODE.keyResult,
            false,
            deleteResultListener
        )
    }

    override fun showBeamSelection(beams: List<Beam>) {
        val bundle = Bundle().apply {
            // Keys are 1-based: three beams give beam_1, beam_2 and beam_3, each holding that
            // beam's selected flag.
            for ((index, beam) in beams.withIndex()) {
                putBoolean("beam_${index + 1}", beam.selected)
            }
        }
        logFragmentEvent(R.string.save_beam_pattern_as_custom, bundle)
    }

    override fun setButtonStates(
        isDeleteButtonVisible: Boolean,
        isSaveButtonVisible: Boolean,
        isSaveButtonEnabled: Boolean,
        isSelectAllButtonEnabled: Boolean
    ) = with(binding) {
        saveBtn.toggleVisibility(isSaveButtonVisible)
        deleteBtn.toggleVisibility(isDeleteButtonVisible)
        saveBtn.isEnabled = isSaveButtonEnabled
        selectAllBtn.isEnabled = isSelectAllButtonEnabled
    }

    /**
     * Clears the parent HomeFragment's mode state and fetches the device again; if the parent is
     * not a HomeFragment, nothing happens.
     */
    override fun showWizard() {
        (parentFragment as? HomeFragment)?.let {
            it.presenter.deviceMode = null
            it.presenter.modes.clear()
            it.presenter.fetchDevice()
        }
    }

    /**
     * A locked mode hides the lock group and switches the info button to its locked-mode
     * visibility.
     */
    override fun setAllBeamsEnabled(isLocked: Boolean) {
        binding.lockModeGroup.toggleViewGroupVisibility(!isLocked)
        binding.infoBtn.toggleVisibilityForLockedMode(isLocked)
    }

    /**
     * Despite its name, this opens the table-mode wizard destination.
     */
    override fun showProgress() {
        navigate(ActionOnlyNavDirections(R.id.toTableModeWizard))
    }

    override fun onError(throwable: Throwable) {
        // no op
    }

    override fun onCustomModeDeleted() {
        val action = ShowAlertAction(AlertDialogArgs.DELETE_CUSTOM_MODE)
        navigate(action)
    }

    override fun setBeamTriggerAllowed(isMulticast: Boolean) {
        binding.multiBeamGroup.toggleViewGroupVisibility(isMulticast)
    }

    override fun showBeams(beams: List<Beam>) {
        // Copies the beams into a BeamsArgs list so the save screen gets them as a navigation
        // argument.
        val action = ToSaveModeAction(BeamsArgs().apply { addAll(beams) })
        navigate(action)
    }
}
