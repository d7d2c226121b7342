/*
 * Shows the table-mode wizard screen with the toolbar hidden and sends taps on the continue button
 * to a TableWizardClickListener built with this fragment; it has no presenter.
 */
package com.galvemex.roger.myrogermic.ui.home.modes.table

import android.os.Bundle
import android.view.View
import app.injection.BaseFragment
import app.ui.savemode.TableWizardClickListener
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate

class TableWizardFragment : BaseFragment(R.layout.fragment_table_mode_wizard) {
    private val binding by FragmentBindingDelegate(TableWizardBinder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getMainActivity().hideToolbar()
        binding.continueBtn.setOnClickListener(TableWizardClickListener(this))
    }
}
