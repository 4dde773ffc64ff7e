/*
 * Shows a layout inflated through data binding and hands its toolbar to the hosting MainActivity.
 * The binding is set in onCreateView and read in onViewCreated, so it must exist by then; it is
 * never cleared.
 */
package com.evreren.transportvn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.evreren.transportvn.R
import com.evreren.transportvn.ui.activity.MainActivity

import app.databinding.EmptyFragmentBinding

class EmptyFragment : Fragment() {

  var binding: EmptyFragmentBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.empty_fragment, container, false)
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The cast throws if this fragment is hosted by any other activity.
    val activity = this.activity as MainActivity
    activity.setupToolbar(binding!!.toolbar)
  }

}
