/*
 * Launches a caller-supplied Intent as it is and hands back the raw result. createIntent just
 * casts the input, and parseResult forwards the returned intent and result code to
 * androidx.activity.result.b_2. It does not override getSynchronousResult, so it inherits the null
 * default and always goes through the launch. Every other inherited member throws
 * AbstractMethodError.
 */
package androidx.activity.result.contract

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.activity.l_2
import com.google.android.gms.internal.ads.dy0
import com.google.android.gms.internal.ads.ly0
import com.google.android.gms.internal.ads.my0
import com.google.android.gms.internal.ads.pz0
import g9.o0_2
import h5.t_2
import p.d_2
import p.g_2
import p.h_2

/**
 * Passing age 0 to ListItem means toString takes the default form and never calls value().
 */
class StartIntentContract : ListItem(0) {
  override fun createIntent(context: l_2, input: Any): Intent {
	// The cast returns the same Intent object the caller passed in, so later changes to that
	// object show up here. A non-Intent input throws ClassCastException.
	return (input as Intent)
  }
  
  override fun parseResult(intent: Intent?, resultCode: Int): Any {
	// Unlike PermissionsContract, a null intent and any result code are forwarded unfiltered.
	return androidx.activity.result.b_2(intent, resultCode)
  }

  // Members of the shared base that this contract does not implement.
  override fun value(): Any? { throw AbstractMethodError() }

  override fun setResult(target: o0_2, value: Any?) { throw AbstractMethodError() }

  override fun setIndex(value: Int) { throw AbstractMethodError() }

  override fun clearListeners() { throw AbstractMethodError() }

  override fun clearWaiters() { throw AbstractMethodError() }

  override fun casValue(owner: h_2, expect: Any?, update: Any?): Boolean { throw AbstractMethodError() }

  override fun casState(owner: h_2, expect: d_2, update: d_2): Boolean { throw AbstractMethodError() }

  override fun casWaiter(owner: h_2, expect: g_2?, update: g_2?): Boolean { throw AbstractMethodError() }

  override fun casWaiters(future: my0, expect: ly0?, update: ly0?): Boolean { throw AbstractMethodError() }

  override fun casListeners(future: my0, expect: dy0?, update: dy0?): Boolean { throw AbstractMethodError() }

  override fun casValue(future: my0, expect: Any?, update: Any?): Boolean { throw AbstractMethodError() }

  override fun casWaiterHead(expected: g_2?, update: g_2?) { throw AbstractMethodError() }

  override fun setNext(waiter: ly0, next: ly0?) { throw AbstractMethodError() }

  override fun setThread(waiter: ly0, thread: Thread?) { throw AbstractMethodError() }

  override fun putThread(waiter: g_2, thread: Thread?) { throw AbstractMethodError() }

  override fun applyTypeface(typeface: Typeface, flag: Boolean) { throw AbstractMethodError() }

  override fun setRange(start: Float, end: Float, action: t_2) { throw AbstractMethodError() }

  override fun createSet(): pz0 { throw AbstractMethodError() }

  override fun getWaiters(iState: my0): ly0 { throw AbstractMethodError() }

  override fun getListeners(iState: my0): dy0 { throw AbstractMethodError() }

  override fun isActive(): Boolean { throw AbstractMethodError() }

  override fun getView(router: Int): View? { throw AbstractMethodError() }
}
