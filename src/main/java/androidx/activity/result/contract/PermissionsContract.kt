/*
 * Requests a set of permissions by name and reports which were granted. createIntent stores the
 * name array under a private extras key, and parseResult reads that same key back together with
 * the grant results. getSynchronousResult settles the request at once when the array is empty or
 * when every permission already passes the f_2.a check. Every other inherited member throws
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
import z.f_2

class PermissionsContract : ListItem(0) {
	
	override fun createIntent(context: l_2, input: Any): Intent {
		// The input must be an Array<String>, or the cast throws ClassCastException.
		return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra(ACTION_REQUEST_PERMISSIONS_EXTRA_PERMISSIONS, (input as Array<String>))
	}
	
	override fun getSynchronousResult(context: l_2, input: Any): SynchronousResult? {
		// An empty request is answered at once with code 0 and an empty map, so no intent is
		// launched.
		val isEmpty = (input as Array<String>).size == 0
		if (isEmpty) {
			return SynchronousResult(0, emptyMap<String, Boolean>())
		} else {
			// A permission counts as held only when f_2.a returns 0 for it, and all stops at the
			// first one that does not.
			val granted: Boolean = input.all { f_2.a(context, it) == 0 }

			if (granted) {
				// For example, ["A", "B"] with both held gives {A=true, B=true}. A repeated name
				// becomes a single key.
				return SynchronousResult(0, input.associate { it to true })
			}
			// Returning null sends the caller on to createIntent and the full request.
			return null
		}
	}

	override fun parseResult(intent: Intent?, resultCode: Int): Any {
		// Only result code -1 (Activity.RESULT_OK) with a non-null intent is parsed; any other
		// combination yields an empty map.
		return if (resultCode == -1 && intent != null) {
			val permissions: Array<String>? = intent
				.getStringArrayExtra(ACTION_REQUEST_PERMISSIONS_EXTRA_PERMISSIONS)
			val result: IntArray? = intent
				.getIntArrayExtra(ACTION_REQUEST_PERMISSIONS_EXTRA_PERMISSION_GRANT_RESULTS)
			if (result != null && permissions != null) {
				val mList = ArrayList<Boolean>(result.size)
				for (i1 in result) {
					// A grant value of 0 maps to true and anything else to false; for example, [0,
					// -1] becomes [true, false].
					mList.add(i1 == 0)
				}
				// zip stops at the shorter list: names [A, B, C] with results [0] give {A=true}.
				// If a name repeats, toMap keeps the later pair.
				permissions.filterNotNull().zip(mList).toMap()
			} else {
				// If either extra is missing, the result is an empty map rather than a partial
				// one.
				emptyMap<String, Boolean>()
			}
		} else {
			emptyMap<String, Boolean>()
		}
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
	
	companion object {
		/**
		 * Both keys are private, so createIntent and parseResult are the only code that writes or
		 * reads these extras.
		 */
		private const val ACTION_REQUEST_PERMISSIONS_EXTRA_PERMISSIONS: String = "androidx.activity.result.contract.extra.PERMISSIONS"
		private const val ACTION_REQUEST_PERMISSIONS_EXTRA_PERMISSION_GRANT_RESULTS: String = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
	}
}
