/*
 * Builds a debug screen from paired devices and stored preferences once its view exists. On view
 * creation it hides the host toolbar, registers a back-press handler, fills the public devices
 * list from the paired repository and wires the listeners. The add, remove and apply listeners
 * receive this fragment, so they can reach that list and updateCounter. The counter text only
 * changes when updateCounter is called.
 */
package com.galvemex.roger.myrogermic.dev

import android.view.View
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentDebugBinding
import debug.AddMockDeviceClickListener
import debug.ApplyModeClickListener
import debug.BackPressHandler
import debug.DevCheckListener
import debug.HiltFragmentBase
import debug.ModeIds
import debug.RemoveDeviceClickListener
import device.repository.DeviceRepositoryImpl
import javax.inject.Inject
import navigation.BackPressedRegistrar
import pairing.PairedDevicesRepository
import app.preferences.PreferenceContract

@AndroidEntryPoint
public class DebugFragment : HiltFragmentBase(R.layout.fragment_debug) {
    private val binding by FragmentBindingDelegate(FragmentDebugBinding::bind)

    @Inject public lateinit var prefs: PreferenceContract

    @Inject public lateinit var pairedRepo: PairedDevicesRepository

    @JvmField
    public val devices: ArrayList<MapiDevice> = ArrayList<MapiDevice>()

    public override fun onViewCreated(view: View) {
        mainActivity.hideToolbar()
        BackPressedRegistrar.register(
            mainActivity.onBackPressedDispatcher,
            this,
            BackPressHandler.INSTANCE
        )
        // Only the map's values are kept, and toList takes a copy, so later repository changes
        // don't reach this list.
        this.devices.addAll(this.pairedRepo.getPairedDevices().values.toList())
        // The switch starts from the stored preference and is not written back here.
        binding.switchRealState.isChecked = this.prefs.isRealDeviceFlow()
        binding.addBtn.setOnClickListener(AddMockDeviceClickListener(this))
        binding.minBtn.setOnClickListener(RemoveDeviceClickListener(this))
        binding.applyChanges.setOnClickListener(ApplyModeClickListener(this, binding))
        binding.switchExtendedFeatures.setOnCheckedChangeListener(DevCheckListener())
        // Runs after the list is filled, so three paired devices show "3".
        updateCounter()
        // Selects the option whose id ModeIds gives for DeviceRepositoryImpl.nextSequence, as read
        // right now.
        binding.rogerState.check(ModeIds.idForMode(DeviceRepositoryImpl.nextSequence))
    }

    public fun updateCounter(): Unit {
        binding.counterValue.text = this.devices.size.toString()
    }
}
