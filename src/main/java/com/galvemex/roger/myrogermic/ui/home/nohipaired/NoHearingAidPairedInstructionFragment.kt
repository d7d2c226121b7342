/*
 * Shows a one-screen instruction with the toolbar hidden, and the got-it button returns to the
 * previous destination through navigateBack.
 */
package com.galvemex.roger.myrogermic.ui.home.nohipaired

import android.view.View
import app.injection.BaseFragment
import app.ui.savemode.navigateBack
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentNoHearingAidPairedInstructionBinding
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate

class NoHearingAidPairedInstructionFragment : BaseFragment(R.layout.fragment_no_hearing_aid_paired_instruction) {

    private val bindingDelegate = FragmentBindingDelegate(FragmentNoHearingAidPairedInstructionBinding::bind)
    /**
     * The delegate is built from the generated bind function, which needs the fragment's root
     * view, so binding is read here only in onViewCreated.
     */
    private val binding by bindingDelegate

    override fun onViewCreated(view: View) {
        mainActivity.hideToolbar()
        binding.gotItBtn.setOnClickListener { navigateBack() }
    }
}
