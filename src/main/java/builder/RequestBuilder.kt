/*
 * Collects values in five untyped slots and turns them into whichever object the chosen
 * constructor is meant for: an HTTP request, client settings, an event, exception or stack-frame
 * entry, a deep-link task stack, or a cancel handler for a view animation. Each constructor fills
 * the slots with its own types. Only the methods that match that constructor may be called,
 * because every method casts the slots to the types it expects and fails on a mismatch. The HTTP
 * path is a constructor, then method, tag or removeHeader, then build. The navigation path is a
 * constructor, then createTaskStack, which needs a graph and a non-empty items list.
 */
package builder

import android.accounts.Account
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.i_2
import androidx.fragment.app.k_2
import androidx.fragment.app.m1_2
import app.ui.state.DeepLinkTarget
import app.ui.state.Destination
import app.ui.state.GraphIterator
import app.ui.state.NavigationController
import app.ui.state.NavigationGraph
import client.ClientConfig
import collection.CompactSet
import http.HeadersBuilder
import http.HttpBody
import http.HttpRequest
import http.RequestUrl
import net.HttpMethods
import report.EventApp
import report.EventDevice
import report.EventEntry
import report.EventLog
import report.ExceptionEntry
import report.ExceptionEntryImpl
import report.FrameEntry
import report.FrameList
import signal.OnCancelListener
import signin.SignInSettings
import tabs.TabsService
import tasks.TaskStack
import util.DisplayNames
import java.util.Collections

/**
 * Shared builder holding five untyped slots; each constructor decides what the slots mean.
 */
class RequestBuilder : OnCancelListener {

    /**
     * Holds the sign-in defaults, the HTTP tag map, the event log, the holder passed with the
     * view, or the overflow count or importance, depending on which constructor and build method
     * are in use.
     */
    @JvmField
    var extras: Any? = null

    /**
     * Holds the HTTP method, the deep-link Intent, the tabs service, the view container, or the
     * event type or frame symbol.
     */
    @JvmField
    var target: Any? = null

    /**
     * Holds the headers builder, the navigation graph, the callback, the animation info, the event
     * app, or the frame list.
     */
    @JvmField
    var source: Any? = null

    /**
     * Holds the URL, the Context, the animated view, the event timestamp, or the exception type or
     * frame pc; createTaskStack and verifyAllDestinations read it as a Context.
     */
    @JvmField
    var orderProcessItems: Any? = null

    /**
     * Holds the request body, the list of deep-link targets, the component name, the operation, or
     * the event device or frame offset.
     */
    @JvmField
    var items: Any? = null

    // 5: client settings defaults, 12: HTTP request defaults
    constructor(kind: Int) {
        // Any kind other than 5 or 12 leaves every slot null. Kind 12 starts a GET request with no
        // tags and an empty headers builder, and build() still throws until a URL is placed in
        // orderProcessItems.
        if (kind != 5) {
            if (kind == 12) {
                // The empty map is immutable, which is why tag() swaps in a LinkedHashMap before
                // its first put.
                extras = Collections.emptyMap<Any?, Any?>()
                target = "GET"
                source = HeadersBuilder()
            }
        } else {
            extras = SignInSettings.DEFAULT
        }
    }

    /**
     * Stores the tabs service, callback and component. extras stays null and orderProcessItems
     * gets a fresh plain object.
     */
    constructor(service: TabsService?, callback: TabsCallback?, componentName: ComponentName?) {
        orderProcessItems = Any()
        target = service
        source = callback
        items = componentName
        extras = null
    }

    /**
     * Keeps what onCancel needs: the view, its container, the animation info, and the operation
     * named in the log line.
     */
    constructor(view: View?, container: ViewGroup?, animationInfo: i_2?, holder: k_2?, operation: m1_2?) {
        extras = holder
        orderProcessItems = view
        target = container
        source = animationInfo
        items = operation
    }

    /**
     * Prepares a relaunch Intent for the deep link. Inside an Activity it targets that same
     * activity class; otherwise it uses the package's launch intent, or an empty Intent when the
     * package has none.
     */
    constructor(navController: NavigationController) {
        val context: Context = navController.context
        orderProcessItems = context
        val intent: Intent
        if (context is Activity) {
            intent = Intent(context, context.javaClass)
        } else {
            intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        }
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224)
        target = intent
        // Starts empty, and createTaskStack refuses to run until at least one target has been
        // added.
        items = ArrayList<DeepLinkTarget>()
        // May be null here; createTaskStack checks for this, and findDestination requires a graph
        // to be present.
        source = navController.getGraph()
    }

    /**
     * Copies an existing event into the same slots buildEvent reads, so the entry can be rebuilt
     * with changes.
     */
    constructor(event: EventEntry) {
        orderProcessItems = event.timestamp
        target = event.type
        source = event.app
        items = event.device
        extras = event.log
    }

    /**
     * Starts a builder from an existing request; the method is taken as-is, without the checks in
     * method().
     */
    constructor(request: HttpRequest) {
        extras = Collections.emptyMap<Any?, Any?>()
        orderProcessItems = request.url
        target = request.method
        items = request.body
        val tags = request.tags
        extras = if (tags.isEmpty()) {
            Collections.emptyMap<Any?, Any?>()
        } else {
            // Copies the tags, so tag() changes never reach the source request's map; an empty tag
            // map keeps the immutable empty map instead.
            LinkedHashMap<Any?, Any?>(tags)
        }
        // Uses a new headers builder, so removeHeader edits only this builder's headers.
        source = request.headers.newBuilder()
    }

    /**
     * Collects the name of every missing required slot before throwing, so one error lists them
     * all; for example, " timestamp app" when both are null. The log in extras is optional.
     */
    fun buildEvent(): EventEntry {
        var missing = if (orderProcessItems as Long? == null) " timestamp" else ""
        if (target as String? == null) {
            missing = missing + " type"
        }
        if (source as EventApp? == null) {
            missing = missing + " app"
        }
        if (items as EventDevice? == null) {
            missing = missing + " device"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return EventEntry(
            orderProcessItems as Long?,
            target as String?,
            source as EventApp?,
            items as EventDevice?,
            extras as EventLog?
        )
    }

    /**
     * Requires the type, frames and overflowCount slots; target and items may be null.
     */
    fun buildException(): ExceptionEntryImpl {
        var missing = if (orderProcessItems as String? == null) " type" else ""
        if (source as FrameList? == null) {
            missing = missing + " frames"
        }
        if (extras as Int? == null) {
            missing = missing + " overflowCount"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return ExceptionEntryImpl(
            orderProcessItems as String?,
            target as String?,
            source as FrameList?,
            items as ExceptionEntry?,
            extras as Int?
        )
    }

    /**
     * Requires pc, symbol, offset and importance; the string in source may be null.
     */
    fun buildFrame(): FrameEntry {
        var missing = if (orderProcessItems as Long? == null) " pc" else ""
        if (target as String? == null) {
            missing = missing + " symbol"
        }
        if (items as Long? == null) {
            missing = missing + " offset"
        }
        if (extras as Int? == null) {
            missing = missing + " importance"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return FrameEntry(
            orderProcessItems as Long?,
            target as String?,
            source as String?,
            items as Long?,
            extras as Int?
        )
    }

    /**
     * Turns the deep-link targets into a TaskStack. The id and argument lists are first stored on
     * the Intent, and every stacked intent then carries the original Intent.
     */
    @Suppress("UNCHECKED_CAST")
    fun createTaskStack(): TaskStack {
        if (source as NavigationGraph? == null) {
            throw IllegalStateException("You must call setGraph() before constructing the deep link")
        }
        if ((items as List<*>).isEmpty()) {
            throw IllegalStateException(
                "You must call setDestination() or addDestination() before constructing the deep link"
            )
        }
        val deepLinkIds = ArrayList<Int>()
        val deepLinkArgs = ArrayList<Bundle?>()
        var previous: Destination? = null
        for (deepLinkTarget in items as List<DeepLinkTarget>) {
            val destinationId = deepLinkTarget.destinationId
            val destination = findDestination(destinationId)
            if (destination == null) {
                val displayName = DisplayNames.getDisplayName(orderProcessItems as Context, destinationId)
                throw IllegalArgumentException(
                    "Navigation destination " + displayName + " cannot be found in the navigation graph " +
                        (source as NavigationGraph?)
                )
            }
            // Every id yielded for a destination is paired with that target's arguments, so
            // deepLinkIds and deepLinkArgs stay the same length and index-aligned; a destination
            // yielding three ids adds its bundle three times. The previous destination is passed
            // in, and it is null for the first target.
            for (id in destination.buildDeepLinkIds(previous)) {
                deepLinkIds.add(id)
                deepLinkArgs.add(deepLinkTarget.arguments)
            }
            previous = destination
        }
        // The extras are written before the copy below is made, so the copied Intent carries them
        // too.
        val idArray = deepLinkIds.toIntArray()
        (target as Intent).putExtra("android-support-nav:controller:deepLinkIds", idArray)
        (target as Intent).putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", deepLinkArgs)
        val context = orderProcessItems as Context
        val stack = TaskStack(context)
        val parentIntent = Intent(target as Intent)
        // Without an explicit component, the Intent is resolved through the package manager. If
        // nothing resolves, no parent stack is added and only the copy is pushed.
        var component = parentIntent.component
        if (component == null) {
            component = parentIntent.resolveActivity(stack.context.packageManager)
        }
        if (component != null) {
            stack.addParentStack(component)
        }
        val intents = stack.intents
        intents.add(parentIntent)
        // Each intent in the stack, including the pushed copy, gets the original Intent under the
        // deepLinkIntent key; null entries are skipped.
        for (i in 0 until intents.size) {
            val stackIntent = intents[i] as Intent?
            stackIntent?.putExtra("android-support-nav:controller:deepLinkIntent", target as Intent)
        }
        return stack
    }

    /** Breadth-first search of the graph for the destination with the given id. */
    fun findDestination(destinationId: Int): Destination? {
        // Requires a graph, because the !! below throws when none is set. The first match in
        // breadth order wins, so when an id repeats, the shallower destination is returned.
        val queue = ArrayDeque<Destination>()
        val graph = source as NavigationGraph?
        queue.add(graph!!)
        while (!queue.isEmpty()) {
            val destination = queue.removeFirst()
            if (destination.id == destinationId) {
                return destination
            }
            if (destination is NavigationGraph) {
                val iterator = GraphIterator(destination)
                while (iterator.hasNext()) {
                    queue.add(iterator.next() as Destination)
                }
            }
        }
        return null
    }

    /**
     * A null or empty method throws. A body is refused for methods HttpMethods does not permit it
     * for, and POST, PUT, PATCH, PROPPATCH and REPORT must have one. Nothing is stored when any
     * check fails.
     */
    fun method(method: String?, body: HttpBody?) {
        if (method == null) {
            throw NullPointerException("method == null")
        }
        if (method.length == 0) {
            throw IllegalArgumentException("method.length() == 0")
        }
        if (body != null && !HttpMethods.permitsRequestBody(method)) {
            throw IllegalArgumentException("method " + method + " must not have a request body.")
        }
        if (body == null && (method == "POST" || method == "PUT" || method == "PATCH" ||
                method == "PROPPATCH" || method == "REPORT")
        ) {
            throw IllegalArgumentException("method " + method + " must have a request body.")
        }
        target = method
        items = body
    }

    /**
     * Runs the same lookup as createTaskStack without building anything and throws on the first
     * target missing from the graph; an empty list passes.
     */
    @Suppress("UNCHECKED_CAST")
    fun verifyAllDestinations() {
        for (deepLinkTarget in items as List<DeepLinkTarget>) {
            val destinationId = deepLinkTarget.destinationId
            if (findDestination(destinationId) == null) {
                val displayName = DisplayNames.getDisplayName(orderProcessItems as Context, destinationId)
                throw IllegalArgumentException(
                    "Navigation destination " + displayName + " cannot be found in the navigation graph " +
                        (source as NavigationGraph?)
                )
            }
        }
    }

    /**
     * Only the URL is checked before the builder itself is handed to HttpRequest.
     */
    fun build(): HttpRequest {
        if (orderProcessItems as RequestUrl? == null) {
            throw IllegalStateException("url == null")
        }
        return HttpRequest(this)
    }

    /**
     * Runs no checks: any slot may be null, and a slot holding another type fails its cast.
     */
    fun buildClientConfig(): ClientConfig {
        return ClientConfig(
            orderProcessItems as Account?,
            target as CompactSet?,
            source as String?,
            items as String?,
            extras as SignInSettings?
        )
    }

    /**
     * Works only on builders created for HTTP requests, whose source holds a HeadersBuilder.
     */
    fun removeHeader(name: String?) {
        (source as HeadersBuilder).removeAll(name)
    }

    /**
     * A null tag removes the entry for type. Otherwise type.cast checks the value, throwing for a
     * tag not of that type, and the value is stored under type.
     */
    @Suppress("UNCHECKED_CAST")
    fun tag(tag: Any?, type: Class<*>?) {
        if (type == null) {
            throw NullPointerException("type == null")
        }
        if (tag == null) {
            (extras as MutableMap<Any?, Any?>).remove(type)
        } else {
            // An empty map may be the immutable one set by the constructors, so a new
            // LinkedHashMap replaces it before the put.
            if ((extras as Map<*, *>).isEmpty()) {
                extras = LinkedHashMap<Any?, Any?>()
            }
            (extras as MutableMap<Any?, Any?>).put(type, type.cast(tag))
        }
    }

    /**
     * Needs the slots set by the view constructor; every other constructor leaves other types or
     * null there, and these casts then fail.
     */
    override fun onCancel() {
        (orderProcessItems as View).clearAnimation()
        (target as ViewGroup).endViewTransition(orderProcessItems as View)
        (source as i_2).b()
        // Level 2 is verbose logging, and the message names only the cancelled operation.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v(
                "FragmentManager",
                "Animation from operation " + (items as m1_2?) + " has been cancelled."
            )
        }
    }
}
