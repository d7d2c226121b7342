/*
 * Lets the user name and save a custom mode built from beams passed in as navigation arguments.
 * The presenter is attached as both router and view only between onStart and onStop. onViewCreated
 * copies the beams into the presenter and wires the two buttons, the clear icon and a text watcher
 * on the name field. The remaining overrides are the SaveModeView and ModeActionsView callbacks:
 * they toggle the save button, clear the name, close to home, or go back after an error.
 */
package com.galvemex.roger.myrogermic.ui.home.modes.table

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.analytics.AnalyticsHelpers
import app.dialog.DialogHelper
import app.injection.ClickListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgsLazy
import faq.ButtonClickHandler
import app.ui.savemode.HiltFragmentBase
import app.ui.savemode.ModeActionsView
import app.ui.savemode.NameTextWatcher
import app.ui.savemode.SaveButtonClickListener
import app.ui.savemode.SaveCustomModeArgs
import app.ui.savemode.SaveCustomModePresenter
import app.ui.savemode.SaveModeView
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject

class SaveCustomModeFragment : HiltFragmentBase(R.layout.fragment_save_custom_mode),
    ModeActionsView, SaveModeView {

    private val binding by FragmentBindingDelegate(SaveCustomModeBinder)

    @Inject
    lateinit var presenter: SaveCustomModePresenter

    /**
     * Reads SaveCustomModeArgs lazily from the fragment arguments. A fragment started without
     * arguments throws IllegalStateException on first access, which happens in onViewCreated.
     */
    private val argsDelegate by NavArgsLazy(SaveCustomModeArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onStart() {
        super.onStart()
        presenter.setRouter(this)
        presenter.setView(this)
    }

    override fun onStop() {
        presenter.unsetRouter(this)
        // Both detaches run before super.onStop, the reverse of onStart, where super runs first.
        presenter.detachView(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.beams = argsDelegate.beams
        binding.secondButton.setOnClickListener(
            SaveButtonClickListener(
                this,
                binding
            )
        )
        binding.button.setOnClickListener(
            ButtonClickHandler(
                1,
                this
            )
        )
        binding.clearTextBtn.setOnClickListener(
            ClickListener(
                1,
                this
            )
        )
        // Focus is requested first so that currentFocus below can be the name field and the soft
        // keyboard is shown for it.
        binding.customModeName.requestFocus()
        binding.customModeName.addTextChangedListener(
            NameTextWatcher(
                this
            )
        )
        requireActivity().currentFocus?.let {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(it, 0)
        }
        getMainActivity().setToolbarTitle(R.string.CUSTOM_MODE_SCREEN_TITLE, 3)
    }

    override fun onError(throwable: Throwable) {
        showError()
    }

    override fun setLoading(loading: Boolean) {
        // Save is disabled while loading is true and enabled again when it is false, which
        // overrides any earlier setSaveEnabled call.
        binding.secondButton.isEnabled = !loading
    }

    override fun close() {
        DialogHelper.navigate(this, ActionOnlyNavDirections(R.id.toHome))
    }

    override fun showError() {
        AnalyticsHelpers.hideKeyboardInActivity(requireActivity(), binding.customModeName)
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun hideKeyboard() {
        // Empties the name field; like any typed edit, the change reaches the NameTextWatcher
        // added in onViewCreated.
        binding.customModeName.setText("")
    }

    override fun setSaveEnabled(visible: Boolean) {
        binding.secondButton.isEnabled = visible
    }
}
