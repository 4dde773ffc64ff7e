/*
 * Base for fragments that log a screen view, tagged with the concrete subclass, on every resume;
 * analytics must be injected first.
 */
package com.evreren.transportvn.ui

import androidx.fragment.app.Fragment

import app.analytics.Analytics
import analytics.ScreenViewEvent

import javax.inject.Inject

abstract class RozkladFragment : Fragment() {

  @Inject
  lateinit var analytics: Analytics

  final override fun onResume() {
    super.onResume()
    analytics.log(ScreenViewEvent(javaClass))
  }

}
