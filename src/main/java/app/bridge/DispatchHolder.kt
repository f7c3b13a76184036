/*
 * Packs several unrelated roles into one holder with three untyped slots, first, second and third,
 * which the chosen constructor fills, while kind records which role applies. Every method casts
 * the slots to the types it expects, so a method only works on an instance built by the matching
 * constructor. For example, the string-and-map constructor feeds fetchResponse and the
 * ViewModelStore constructors feed getViewModel. The show methods branch on kind: they act
 * directly when kind is 20 and otherwise forward to the holder kept in first, so such a chain has
 * to reach a kind 20 instance. No slot is checked before its cast, so a mismatch surfaces as a
 * ClassCastException or a NullPointerException.
 */
package app.bridge

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.MenuItem

import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.ViewModelStoreOwner

import app.analytics.Analytics
import app.api.ApiClient
import app.calls.CallBuilder
import app.calls.Payload
import app.calls.TextCall
import app.crash.ContextHolder
import app.encoding.EncodeException
import app.encoding.Encoder
import app.encoding.ValueEncoder
import app.extras.EmptyExtras
import app.extras.Extras
import app.extras.InitializerFactory
import app.extras.MutableExtras
import app.factory.ViewModelFactory
import app.io.ChunkConsumer
import app.io.ChunkInput
import app.listeners.ScoreIncrementListener
import app.metrics.Metrics
import app.options.Options
import app.games.GamesClient
import app.proto.ProtoWriter
import app.registry.Registry
import app.res.ResourceLookup
import app.scheduling.Scheduler
import app.schedulers.Schedulers
import app.signal.CancelListener
import app.signinhub.SignInStore
import app.solver.Row
import app.solver.Variable
import app.support.Callback
import app.tasks.ActivityTracker
import app.tasks.PendingTask
import app.tasks.SuccessEntry
import app.tasks.TaskExecutors
import app.telemetry.Signal

import com.google.android.gms.internal.ads.ri

import game.state.GameState

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

import javax.net.ssl.HttpsURLConnection

class DispatchHolder : Callback, CancelListener, ChunkConsumer, com.google.gson.internal.ObjectConstructor<Any> {
    /**
     * Main slot whose type depends on the constructor, e.g. a Context for kind 8, the endpoint
     * string for kind 17 and a ViewModelStore for kind 4.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second slot, e.g. the package name for kind 8, the query map for kind 17 and the factory for
     * kind 4.
     */
    @JvmField
    var second: Any? = null

    /**
     * Third slot, e.g. the options value for kind 8, the header map for kind 17 and the default
     * creation extras for kind 4.
     */
    @JvmField
    var third: Any? = null

    // Selects which of the merged roles this instance plays.
    @JvmField
    var kind = 0

    constructor(
        context: Context,
        additionalData: Options,
    ) {
        this.kind = 8
        this.first = context
        this.second = context.packageName
        this.third = additionalData.value
    }

    constructor(
        parent: DispatchHolder,
        state: GameState,
    ) {
        this.kind = 21
        // The parent goes in first so the show methods, which forward every kind other than 20,
        // reach it.
        this.first = parent
        this.second = state
        this.third = Analytics(14, state)
    }

    constructor(
        ads: ri,
        context: Context,
        uri: Uri,
    ) {
        this.kind = 7
        this.first = ads
        this.second = context
        this.third = uri
    }

    constructor(
        goal: Row,
        row: Row,
    ) {
        this.kind = 1
        this.third = goal
        this.second = row
    }

    constructor(
        url: String,
        queryParams: HashMap<*, *>,
    ) {
        this.kind = 17
        this.first = url
        this.second = queryParams
        // Starts as an empty header map; fetchResponse sends each of its entries as a request
        // header, so headers have to be added before fetching.
        this.third = HashMap<Any, Any>()
    }

    constructor(
        onInvalidate: Runnable,
    ) {
        this.kind = 2
        // Holds the dispatchers walked by dispatchMenuItem; the copy-on-write list lets
        // dispatchers be added or removed while a dispatch iterates its own snapshot.
        this.second =
            CopyOnWriteArrayList<androidx.fragment.app.g0_2>()
        this.third =
            HashMap<Any, Any>()
        this.first = onInvalidate
    }

    constructor(
        store: androidx.lifecycle.ViewModelStore,
        factory: androidx.lifecycle.ViewModelProvider.Factory,
        defaultExtras: Extras,
    ) {
        // These three slots are exactly what getViewModel reads: the store to cache in, the
        // factory to build with, and the extras to start from.
        this.kind = 4
        this.first = store
        this.second = factory
        this.third = defaultExtras
    }

    /**
     * The Int argument is ignored; this delegates to the two-argument form.
     */
    constructor(
        store: androidx.lifecycle.ViewModelStore,
        factory: ViewModelFactory,
        i: Int,
    ) : this(store, factory)

    /**
     * Supplies empty extras when the caller has none.
     */
    constructor(
        store: androidx.lifecycle.ViewModelStore,
        factory: ViewModelFactory,
    ) : this(store, factory, EmptyExtras.instance)

    /**
     * Mind the order: the first argument lands in third and the Cloneable in first, unlike the
     * constructor below that fills the slots in argument order.
     */
    constructor(thirdValue: Any?, cloneable: Cloneable?, secondValue: Any?, kind: Int) {
        this.kind = kind
        this.third = thirdValue
        this.first = cloneable
        this.second = secondValue
    }

    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, kind: Int) {
        this.kind = kind
        this.first = firstValue
        this.second = secondValue
        this.third = thirdValue
    }

    /**
     * The Int argument is ignored; this delegates to the single-argument form.
     */
    constructor(
        holder: ContextHolder,
        i: Int,
    ) : this(holder)

    /**
     * Detects the host framework from the app's own resources and assets. A matching string
     * resource puts a framework tag in first and the resource's value in second. Otherwise, a
     * readable asset at a fixed path puts a different tag in first with no version. If neither
     * check succeeds, both slots stay null.
     */
    constructor(
        holder: ContextHolder,
    ) {
        this.kind = 14
        this.third = holder
        val context: Context = holder.context as Context
        val unityVersionResId: Int =
            ResourceLookup.identifier(context, "com.google.firebase.crashlytics.unity_version", "string")
        // A zero id skips straight to the asset probe.
        if (unityVersionResId != 0) {
            this.first = "Unity"
            this.second = (holder.context as Context).getResources().getString(unityVersionResId)
            Log.isLoggable("FirebaseCrashlytics", 2)
        } else {
            val assets = (holder.context as Context).getAssets()
            if (assets != null) {
                var isFlutter: Boolean
                // Existence is tested by opening the asset: success sets the flag and the stream
                // is closed at once, while an IOException means the asset is absent.
                try {
                    val inputStream: InputStream? =
                        (holder.context as Context).getAssets().open("flutter_assets/NOTICES.Z")
                    isFlutter = true
                    if (inputStream != null) {
                        inputStream.close()
                    }
                } catch (e: IOException) {
                    isFlutter = false
                }
                if (isFlutter) {
                    this.first = "Flutter"
                    this.second = null
                    Log.isLoggable("FirebaseCrashlytics", 2)
                    // Returns early so the null assignments below don't overwrite the tag.
                    return
                }
            }
            // Reached when neither check succeeds, or when the asset manager is null.
            this.first = null
            this.second = null
        }
    }

    constructor(
        owner: ViewModelStoreOwner,
        factory: InitializerFactory,
    ) : this(
        owner.viewModelStore,
        factory,
        if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            (owner as androidx.lifecycle.HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            EmptyExtras.instance
        },
    )

    constructor(i: Int) {
        this.kind = i
        // Only kind 13 gets a value, a fresh registry in first; every other kind leaves all three
        // slots null.
        if (i == 13) {
            this.first = Registry.create()
        }
    }

    /**
     * For kind 20, and only once isReady sees a stored account, resolves string resource i against
     * the activity in first. It then submits the text through the games client in second under
     * method key 6605. Any other kind forwards the call to the holder in first.
     */
    fun showWarning(i: Int) {
        when (this.kind) {
            20 ->
                if (isReady()) {
                    val scheduler: Scheduler = Schedulers.current
                    // A NullPointerException from the lookup, the build or the submit is
                    // swallowed, so the warning is silently dropped.
                    try {
                        val client: ApiClient = second as GamesClient
                        val string = (first as Activity).getString(i)
                        val builder = CallBuilder.create()
                        builder.call = TextCall(string)
                        builder.methodKey = 6605
                        client.submit(1, builder.build())
                    } catch (e: NullPointerException) {
                    }
                }

            else ->
                (first as DispatchHolder).showWarning(i)
        }
    }

    /**
     * Collects the label of every null slot so one exception names all of them. E.g. with first
     * set and second and third null, missing grows from an empty string to " code" and then to "
     * code address", giving "Missing required properties: code address".
     */
    fun buildResult(): Signal {
        var missing: String
        if (this.first as String? == null) {
            missing = " name"
        } else {
            missing = ""
        }
        if (this.second as String? == null) {
            missing = missing + " code"
        }
        if (this.third as Long? == null) {
            missing = missing + " address"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return Signal(this.first as String, this.second as String, this.third as Long)
    }

    /**
     * Builds a writer over target from the encoder map in first, the map in second and the value
     * encoder in third. It then looks up the encoder registered for Metrics; if none is
     * registered, EncodeException is thrown before encoding starts.
     */
    @Throws(IOException::class)
    fun encodeTo(
        input: Metrics,
        target: ByteArrayOutputStream,
    ) {
        val encoders = this.first as Map<*, *>
        val writer = ProtoWriter(target, encoders, this.second as Map<*, *>?, this.third as ValueEncoder?)
        val encoder: Encoder = encoders[Metrics::class.java] as ValueEncoder?
            ?: throw EncodeException("No encoder for " + Metrics::class.java)
        encoder.encode(input, writer)
    }

    /**
     * Sends a GET to the endpoint in first, with the query map in second appended, adds every
     * header from third and reads the whole body as UTF-8 text. The stream is closed and the
     * connection dropped on both the normal path and the error path. Errors are rethrown after
     * that cleanup.
     */
    @Throws(IOException::class)
    fun fetchResponse(): Payload {
        val endpoint = this.first as String
        val queryParams = this.second as Map<*, *>
        val builtUrl = buildQueryUrl(endpoint, queryParams)
        Log.isLoggable("FirebaseCrashlytics", 2)
        val url = URL(builtUrl).openConnection() as HttpsURLConnection
        var responseStream: InputStream? = null
        var response: String? = null
        var responseCode = 0
        try {
            // Both timeouts are in milliseconds, so connecting and reading may each take up to 10
            // seconds.
            url.setReadTimeout(10000)
            url.setConnectTimeout(10000)
            url.setRequestMethod("GET")

            val headers =
                this.third as Map<*, *>

            for (entry in headers.entries) {
                url.addRequestProperty(entry.key as String?, entry.value as String?)
            }

            url.connect()

            // The status is read first. getInputStream throws for error statuses, so such a
            // response leaves through the catch block and no Payload is built.
            responseCode = url.getResponseCode()
            responseStream = url.getInputStream()

            if (responseStream != null) {
                val reader = BufferedReader(InputStreamReader(responseStream, "UTF-8"))
                val buffer = CharArray(8192)
                val sb = StringBuilder()

                var read: Int
                // Reads chunks of up to 8192 chars until read returns -1, appending only the chars
                // actually read in each pass.
                while (reader.read(buffer).also { read = it } != -1) {
                    sb.append(buffer, 0, read)
                }

                // response stays null when the connection gives no stream.
                response = sb.toString()
            }
        } catch (throwable: Throwable) {
            responseStream?.close()
            url.disconnect()

            throw throwable
        }

        responseStream?.close()
        url.disconnect()

        return Payload(response, responseCode, 4)
    }

    /**
     * Returns the model already cached under key if it is an instance of modelClass. Otherwise it
     * builds a new one through the factory, using the default extras plus the key, and stores it
     * under key. Whatever model that store displaced, e.g. one of another class kept under the
     * same key, has onCleared called.
     */
    fun getViewModel(modelClass: Class<*>, key: String): androidx.lifecycle.ViewModel {
        val store = first as androidx.lifecycle.ViewModelStore
        val existing = store.mMap[key] as androidx.lifecycle.ViewModel?
        if (modelClass.isInstance(existing)) {
            return existing as androidx.lifecycle.ViewModel
        }
        val extras = MutableExtras(third as Extras?)
        extras.map.put(androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key)
        val viewModel: androidx.lifecycle.ViewModel =
            try {
                (second as androidx.lifecycle.ViewModelProvider.Factory).create(modelClass, extras)
            } catch (e: AbstractMethodError) {
                // Factories that do not take creation extras
                (second as androidx.lifecycle.ViewModelProvider.Factory).create(modelClass)
            }
        val previous = (first as androidx.lifecycle.ViewModelStore).mMap.put(key, viewModel) as androidx.lifecycle.ViewModel?
        previous?.onCleared()
        return viewModel
    }

    override fun construct(): Any {
        androidx.activity.h_2.z(first)
        throw NullPointerException()
    }

    /**
     * Ends the animator in first at once, so a cancelled animation jumps to its end values instead
     * of stopping partway.
     */
    override fun onCancel() {
        (first as Animator).end()
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(second as SpecialEffectsController.Operation?)
        }
    }

    /**
     * Same flow as showWarning, but the text is wrapped in a Payload and submitted under method
     * key 6607.
     */
    fun showError(i: Int) {
        when (this.kind) {
            20 ->
                if (isReady()) {
                    val scheduler: Scheduler = Schedulers.current
                    try {
                        val client: ApiClient = second as GamesClient
                        val string = (first as Activity).getString(i)
                        val builder = CallBuilder.create()
                        builder.call = Payload(string)
                        builder.methodKey = 6607
                        client.submit(1, builder.build())
                    } catch (e: NullPointerException) {
                    }
                }

            else ->
                (first as DispatchHolder).showError(i)
        }
    }

    /**
     * For kind 20, and only once isReady sees a stored account, submits the resolved text through
     * the games client held in third under method key 6633. A ScoreIncrementListener given this
     * holder and the text is attached to the returned task. Any other kind forwards the call to
     * the holder in first.
     */
    fun showNotice(i: Int) {
        when (this.kind) {
            20 ->
                if (isReady()) {
                    val data = (first as Activity).getString(i)
                    val scheduler: Scheduler = Schedulers.current
                    try {
                        val client: ApiClient = third as GamesClient
                        val builder = CallBuilder.create()
                        builder.call = com.google.android.gms.internal.ads.g0_2(2, 0, 2, data)
                        builder.methodKey = 6633
                        val pending: PendingTask = client.submit(0, builder.build())
                        val activity = first as Activity
                        val listener = ScoreIncrementListener(this, 4, data)
                        // Success listener bound to the activity's lifecycle
                        val entry = SuccessEntry(TaskExecutors.main, listener)
                        pending.listeners.add(entry)
                        // The success entry is added to the task and also registered with the
                        // activity's tracker before flush is called.
                        ActivityTracker.of(activity).track(entry)
                        pending.flush()
                    } catch (e: NullPointerException) {
                    }
                }

            else ->
                (first as DispatchHolder).showNotice(i)
        }
    }

    /**
     * Reads account while holding the monitor of the activity's SignInStore; the result is true
     * only when an account is stored.
     */
    fun isReady(): Boolean {
        val queuedRequest =
            SignInStore.getInstance((first as Activity))
        val it = queuedRequest

        synchronized(it) {
            return queuedRequest.account != null
        }
    }

    /**
     * Offers the item to each dispatcher in list order and stops at the first one that handles it.
     * It returns false when none does, including when the list is empty.
     */
    fun dispatchMenuItem(item: MenuItem): Boolean {
        val dispatchers = second as CopyOnWriteArrayList<androidx.fragment.app.g0_2>
        for (dispatcher in dispatchers) {
            if (dispatcher.a.dispatchOptionsItemSelected(item)) {
                return true
            }
        }
        return false
    }

    /**
     * Reads length bytes into the buffer in first, starting at the offset held in the one-element
     * array second, then advances that offset so successive chunks land back to back. E.g. from
     * offset 0, chunks of 100 and then 50 fill bytes 0–99 and 100–149 and leave the offset at 150.
     * The input is closed even when the read throws, and in that case the offset is not advanced.
     */
    override fun consume(
        instance: ChunkInput,
        length: Int,
    ) {
        try {
            instance.read(this.first as ByteArray, (this.second as IntArray)[0], length)
            (this.second as IntArray)[0] += length
        } finally {
            instance.close()
        }
    }

    /**
     * For kind 1, prints weights 0 to 8 of the Variable in first, in brackets, followed by the
     * Variable itself; every other kind uses the default Object string.
     */
    override fun toString(): String =
        when (this.kind) {
            1 -> {
                val chain = this.first as Variable?
                var arrayDescription = "[ "
                if (chain != null) {
                    for (i in 0 until 9) {
                        arrayDescription +=
                            "${(this.first as Variable).weights[i]} "
                    }
                }
                "$arrayDescription] ${this.first as Variable?}"
            }

            else -> super.toString()
        };

    companion object {
        /**
         * Joins the entries as key=value pairs separated by &, in the map's iteration order. Each
         * value is URL-encoded as UTF-8, keys are appended raw, and a null value becomes empty.
         * E.g. base "/p?a=1" with {b: "x y"} gives "/p?a=1&b=x+y", while base "/p" gives
         * "/p?b=x+y". A base that already ends with & gets the query appended directly.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildQueryUrl(
            baseUrl: String,
            queryParams: Map<*, *>,
        ): String {
            // An empty map returns the base untouched, which also keeps the iterator.next call
            // below from failing.
            if (queryParams.isEmpty()) return baseUrl

            val builder = StringBuilder()
            val iterator = queryParams.entries.iterator()
            val first = iterator.next()

            builder.append(first.key as String?).append("=")
            builder.append(if (first.value == null) "" else URLEncoder.encode(first.value as String, "UTF-8"))

            while (iterator.hasNext()) {
                val entry = iterator.next()

                builder.append("&")
                    .append(entry.key as String?)
                    .append("=")
                    .append(
                        if (entry.value == null) {
                            ""
                        } else {
                            URLEncoder.encode(
                                entry.value as String,
                                "UTF-8",
                            )
                        },
                    )
            }

            val query = builder.toString()
            if (query.isEmpty()) return baseUrl

            return if (baseUrl.contains("?")) {
                if (baseUrl.endsWith("&")) "$baseUrl$query" else "$baseUrl&$query"
            } else {
                "$baseUrl?$query"
            }
        }
    }
}
