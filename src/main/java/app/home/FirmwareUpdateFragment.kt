/*
 * Fragment that shows the fragment_firmware_update layout and adds no behaviour.
 */
package app.home

import app.injection.BaseFragment
import com.galvemex.roger.myrogermic.R

class FirmwareUpdateFragment : BaseFragment(R.layout.fragment_firmware_update)
