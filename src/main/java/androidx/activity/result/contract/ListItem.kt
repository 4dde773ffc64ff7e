/*
 * An abstract base whose only stored state is the integer age; each secondary constructor ignores
 * its argument and passes a fixed age of 2, 9 or 1 instead. Subclasses choose which of the many
 * abstract operations they really implement. Only toString and the defaults for isFinished, reset
 * and getSynchronousResult have bodies here.
 */
package androidx.activity.result.contract

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.activity.e_2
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

abstract class ListItem(var age: Int){
	/**
	 * The argument is not kept; only the age 2 survives construction.
	 */
	constructor(dropping: e_2) : this(2)
		
	constructor(app: a_2) : this(9)
	
	constructor(marker: Any?) : this(1)

	/**
	 * Only age 7 routes through value(); any other age, such as the 0 passed by the contracts,
	 * falls back to Object.toString and never calls value().
	 */
	override fun toString(): String {
		return when (age) {
			7 -> value().toString()

			else -> super.toString()
		}
	}

	/**
	 * Defaults to false and is not read anywhere in this class.
	 */
	open fun isFinished(): Boolean {
		return false
	}
	
	open fun reset() {}

	abstract fun value(): Any?
	
	abstract fun setResult(target: o0_2, value: Any?)
	
	abstract fun setIndex(value: Int)
	
	abstract fun clearListeners()
	
	abstract fun clearWaiters()
	
	abstract fun casValue(owner: h_2, expect: Any?, update: Any?): Boolean
	
	abstract fun casState(owner: h_2, expect: d_2, update: d_2): Boolean
	
	abstract fun casWaiter(owner: h_2, expect: g_2?, update: g_2?): Boolean
	
	abstract fun casWaiters(future: my0, expect: ly0?, update: ly0?): Boolean
	
	abstract fun casListeners(future: my0, expect: dy0?, update: dy0?): Boolean
	
	abstract fun casValue(future: my0, expect: Any?, update: Any?): Boolean
	
	abstract fun casWaiterHead(expected: g_2?, update: g_2?)
	
	abstract fun setNext(waiter: ly0, next: ly0?)
	
	abstract fun setThread(waiter: ly0, thread: Thread?)
	
	abstract fun putThread(waiter: g_2, thread: Thread?)
	
	/**
	 * A null return means no immediate result; subclasses override this to answer without
	 * launching the intent.
	 */
	open fun getSynchronousResult(context: l_2, input: Any): SynchronousResult? {
		return null
	}
	
	abstract fun applyTypeface(typeface: Typeface, flag: Boolean)
	
	abstract fun setRange(start: Float, end: Float, action: t_2)
	
	/**
	 * The Int parameter carries the result code that subclasses compare against.
	 */
	abstract fun parseResult(obj: Intent?, `object`: Int): Any?
	
	abstract fun createIntent(activity: l_2, obj: Any): Intent
	
	abstract fun createSet(): pz0
	
	abstract fun getWaiters(iState: my0): ly0
	
	abstract fun getListeners(iState: my0): dy0
	
	abstract fun isActive(): Boolean
	
	abstract fun getView(router: Int): View?
}
