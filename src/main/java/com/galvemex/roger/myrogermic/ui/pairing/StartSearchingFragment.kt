/*
 * Shows the start-of-search screen and leaves Bluetooth state decisions to an injected presenter,
 * which calls back into this fragment as both its view and its router. onViewCreated picks the
 * toolbar mode from the navigation argument, wires the continue button and attaches the presenter,
 * and onDestroyView detaches it before the view is torn down. When the presenter reports Bluetooth
 * enabled, the fragment navigates to device search. When it reports Bluetooth disabled, the
 * fragment either opens the app's system settings page or asks for fine location permission.
 */
package com.galvemex.roger.myrogermic.ui.pairing

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentStartSearchingBinding
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.dialog.DialogHelper
import com.galvemex.roger.myrogermic.ToolbarIconType
import messages.SnackbarHelper.showSnackWithLog as displayMessage
import app.pairing.BluetoothEnabledView
import app.pairing.BluetoothStatePresenter
import app.pairing.PairingView
import app.pairing.StartSearchingClickListener
import app.pairing.StartSearchingFragmentArgs
import app.pairing.HiltStartSearchingFragmentBase as StartSearchingFragmentBase

@AndroidEntryPoint
class StartSearchingFragment : StartSearchingFragmentBase(R.layout.fragment_start_searching), PairingView, BluetoothEnabledView {

    @Inject
    lateinit var presenter: BluetoothStatePresenter

    private val binding by FragmentBindingDelegate(FragmentStartSearchingBinding::bind)

    private val viewModel: StartSearchingFragmentArgs by navArgs()

    private val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION

    /**
     * The result callback is empty, so neither a grant nor a denial from this launcher triggers
     * anything here.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * The presenter re-checks state only if every requested permission was granted; an empty
     * result map also counts as granted, since all on an empty collection is true.
     */
    @JvmField
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions.all { it.value }) presenter.refreshState() else showError(R.string.bluetooth_permission_denied)
    }

    override fun onBluetoothDisabled() {
        // The rationale check is true after an earlier denial that did not block further prompts;
        // in that case the user goes to the app's details page in system settings instead of
        // seeing the in-app prompt again.
        if (shouldShowRequestPermissionRationale(locationPermission)) {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                data = uri
                startActivity(this)
            }
        } else {
            permissionLauncher.launch(locationPermission)
        }
    }

    override fun onViewCreated(view: View) {
        if (viewModel.isFromRogerOnSettings) {
            mainActivity.setToolbar("", ToolbarIconType.RIGHT)
        } else {
            mainActivity.hideToolbar()
        }
        with(binding) {
            continueBtn.setOnClickListener(StartSearchingClickListener(this@StartSearchingFragment))

            presenter.setView(this@StartSearchingFragment)
            presenter.setRouter(this@StartSearchingFragment)
        }
    }

    override fun showError(messageRes: Int) {
        displayMessage(messageRes, this)
    }

    override fun onError(throwable: Throwable) {
        // no-op
    }

    override fun onBluetoothEnabled() {
        DialogHelper.navigate(this, ActionOnlyNavDirections(R.id.toSearchDevices))
    }

    override fun onDestroyView() {
        // Detach before super so the presenter keeps no reference to this fragment once its views
        // are gone.
        presenter.detachView(this)
        presenter.unsetRouter(this)
        super.onDestroyView()
    }

}
