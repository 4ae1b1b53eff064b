/*
 * Packs eleven separate coroutine bodies into one suspend lambda class, and arity picks which
 * state machine invokeSuspend runs. The bodies are a Room transaction dispatch, a table-change
 * flow, a back handler, a seekable transition settle, content encoding, one step of a latest-value
 * flow, sharing-command handling and sharing launch for a shared flow, a selector manager loop, a
 * TLS handshake reader and a TLS record writer. Callers build an instance with captured values.
 * invoke(p1, p2) then calls create, which copies those values into a fresh instance that usually
 * holds p1 as receiver, and runs invokeSuspend on that copy. Each body is a label-driven state
 * machine: before a suspending call it stores into receiver, first or second any locals it needs
 * afterwards and sets label, and on resume it reads them back and rethrows a failed result.
 */
package androidx.room

import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec

import app.echo.music.db.InternalDatabase_Impl

import java.nio.channels.spi.AbstractSelector

import kotlin.KotlinNothingValueException
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ClosedSendChannelException

import backhandler.BackCallback
import backhandler.BackEventInstance
import backhandler.MarkCollected
import bytestream.Buffer
import bytestream.Source
import bytestream.SourceReading
import channels.ActorScope
import channels.ChannelCoroutine
import channels.ChannelIterator
import channels.ChannelResult
import channels.ChannelResultClosed
import channels.ChannelResultFailed
import channels.ProducerCoroutine
import channels.ProducerScope
import channels.ReceiveChannel
import content.EncodedContent
import coroutineimpl.SuspendLambda
import coroutineintrinsics.CoroutineSingletons
import coroutines.Continuation
import coroutines.ContinuationInterceptor
import coroutines.ContinuationInterceptorKey
import coroutines.CoroutineContext
import coroutinescore.Builders
import coroutinescore.CancellableContinuation
import coroutinescore.CoroutineScope
import flowinternal.NullSurrogates
import flowinternal.SubscriptionCountFlow
import flows.ChannelAsFlow
import flows.Flow
import flows.FlowCollector
import flows.FlowOperators
import flows.FlowWithAction
import flows.SharedFlowSink
import flows.SharingCommand
import flows.SharingStarted
import flows.SharingStartedModes
import functions.Function2
import packets.Packets
import roomcontext.RoomCoroutineContexts
import selectors.Selectable
import selectors.SelectorManager
import sharing.SharingLambda
import stdlibsupport.StdlibSupport
import symbols.Symbol
import threadcontext.ThreadLocalElement
import tls.DigestSupport
import tls.TlsClientSession
import tls.TlsHandshake
import tls.TlsHandshakeType
import tls.TlsRecord
import tls.TlsRecordType
import tlscipher.RecordCipher
import tlsrecords.TlsRecordIO
import transaction.TransactionBlock
import uistate.TransitionTarget

/**
 * Suspend lambda shared by several call sites; [arity] selects which body runs.
 */
class o0_2 : SuspendLambda, Function2 {
    /**
     * Resume point of the running state machine: 0 means not started, and higher values name the
     * suspending call to resume after. Any value a body does not expect ends in the "call to
     * 'resume' before 'invoke'" IllegalStateException.
     */
    var label = 0
    /**
     * Selects the body run by create, invoke and invokeSuspend. The public constructors take it as
     * an argument, except the sharing constructor, which fixes it at 7. Values outside 0 to 9 fall
     * through to the TLS record-writing body.
     */
    val arity: Int

    /**
     * first and second hold captured arguments at start. Some bodies overwrite them with spilled
     * locals across a suspension, such as the encoded channel in arity 4 or the channel iterator
     * in arity 10.
     */
    var first: Any? = null
    var second: Any? = null
    /**
     * Fixed at construction, and its role depends on arity: transaction block, table names, back
     * event source, transition, target channel, FlowCollector, initial value, shared sink,
     * selector manager, TLS session or output channel.
     */
    val third: Any?

    var receiver: Any? = null

    /**
     * Full constructor, used by create for arities 0, 1, 2, 3 and 6, and directly by the arity-7
     * body to build each arity-6 command action.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation?,
        arity: Int
    ) : super(2, completion) {
        this.arity = arity
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves first null. create uses it for arities 4, 5 and 10, which only write first to hold a
     * spilled local and read it back after resuming.
     */
    constructor(second: Any?, third: Any?, completion: Continuation?, arity: Int) : super(2, completion) {
        this.arity = arity
        this.second = second
        this.third = third
    }

    /**
     * Captures only third, the selector manager or the TLS session. create uses it for arities 8
     * and 9.
     */
    constructor(scope: CoroutineScope?, completion: Continuation?, arity: Int) : super(2, completion) {
        this.arity = arity
        this.third = scope
    }

    /**
     * Builds the arity-7 sharing launcher. Here receiver is captured up front rather than supplied
     * by create, and it becomes the initial value handed to every arity-6 command action.
     */
    constructor(
        started: SharingStarted?,
        upstream: Flow?,
        shared: SharedFlowSink?,
        receiver: Any?,
        completion: Continuation?
    ) : super(2, completion) {
        this.arity = 7
        this.first = started
        this.second = upstream
        this.third = shared
        this.receiver = receiver
    }

    /**
     * Copies the captured state into a fresh instance so each invoke starts at label 0. value
     * becomes the new receiver for most arities. Arities 2 and 8 discard it, and arity 7 carries
     * over this instance's receiver instead.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        when (arity) {
            0 -> return o0_2(first, second, third, completion, 0).also { it.receiver = value }
            1 -> return o0_2(first, second, third, completion, 1).also { it.receiver = value }
            2 -> return o0_2(first, second, third, completion, 2)
            3 -> return o0_2(first, second, third, completion, 3).also { it.receiver = value }
            4 -> return o0_2(second, third, completion, 4).also { it.receiver = value }
            5 -> return o0_2(second, third, completion, 5).also { it.receiver = value }
            6 -> return o0_2(first, second, third, completion, 6).also { it.receiver = value }
            7 -> return o0_2(
                first as SharingStarted?,
                second as Flow?,
                third as SharedFlowSink?,
                receiver,
                completion
            )
            8 -> return o0_2(third as SelectorManager?, completion, 8)
            9 -> return o0_2(third as TlsClientSession?, completion, 9).also { it.receiver = value }
            else -> return o0_2(second, third, completion, 10).also { it.receiver = value }
        }
    }

    /**
     * Entry point for callers: p1 is the lambda argument and p2 the completion. Every branch
     * creates a fresh instance and drives it once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (arity) {
            0 -> return (create(p1, p2 as Continuation) as o0_2).invokeSuspend(kotlincore.Unit.INSTANCE)
            1 -> {
                (create(p1, p2 as Continuation) as o0_2).invokeSuspend(kotlincore.Unit.INSTANCE)
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            2 -> return (create(p1, p2 as Continuation) as o0_2).invokeSuspend(kotlincore.Unit.INSTANCE)
            3 -> return (create(p1, p2 as Continuation) as o0_2).invokeSuspend(kotlincore.Unit.INSTANCE)
            4 -> return (create(p1, p2 as Continuation) as o0_2).invokeSuspend(kotlincore.Unit.INSTANCE)
            5 -> {
                // Arity 5 unwraps the incoming ChannelResult's holder and wraps it again in a new
                // ChannelResult. The body therefore reads receiver as a ChannelResult and inspects
                // the holder for a plain value or a failed marker.
                val holder = (p1 as ChannelResult).holder
                return (create(ChannelResult(holder), p2 as Continuation) as o0_2)
                    .invokeSuspend(kotlincore.Unit.INSTANCE)
            }
            6 -> return (create(p1, p2 as Continuation) as o0_2).invokeSuspend(kotlincore.Unit.INSTANCE)
            7 -> return (create(p1, p2 as Continuation) as o0_2).invokeSuspend(kotlincore.Unit.INSTANCE)
            8 -> return (create(p1, p2 as Continuation) as o0_2).invokeSuspend(kotlincore.Unit.INSTANCE)
            9 -> return (create(p1, p2 as Continuation) as o0_2).invokeSuspend(kotlincore.Unit.INSTANCE)
            else -> return (create(p1, p2 as Continuation) as o0_2).invokeSuspend(kotlincore.Unit.INSTANCE)
        }
    }

    /**
     * result is the outcome of the suspending call being resumed from. Each body passes it through
     * throwOnFailure, so a failed call is rethrown at its resume point.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (arity) {
            // Arity 0 runs a transaction block on a dedicated context and hands the outcome to a
            // waiting CancellableContinuation. At label 1, withContext has suspended, and receiver
            // holds that continuation in place of the scope.
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val continuation: Continuation
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    continuation = this.receiver as Continuation
                    StdlibSupport.throwOnFailure(result)
                    value = result
                } else {
                    StdlibSupport.throwOnFailure(result)
                    val scope = this.receiver as CoroutineScope
                    // The scope's context must contain a ContinuationInterceptor; the !! throws a
                    // NullPointerException if it does not.
                    val interceptor =
                        scope.coroutineContext.get(ContinuationInterceptorKey.INSTANCE)!! as ContinuationInterceptor
                    val runtime = first as n0_2
                    // z0_2 is built from the same interceptor and added on top of it. A
                    // ThreadLocalElement is then built from this context and the runtime's
                    // suspendingTransactionContext, and added as well.
                    val newCoroutineContext = interceptor.plus(z0_2(interceptor))
                    val suspendingTransactionContext = runtime.suspendingTransactionContext
                    val transactionContext =
                        newCoroutineContext.plus(ThreadLocalElement(newCoroutineContext, suspendingTransactionContext))
                    continuation = second as CancellableContinuation
                    val block = third as TransactionBlock

                    // The scope is not needed after this point, so receiver is reused to keep the
                    // continuation across the suspension.
                    this.receiver = continuation
                    label = 1
                    value = Builders.withContext(transactionContext, block, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Reached both when withContext returns at once and after it resumes. A failure
                // from withContext propagates out of invokeSuspend, so resumeWith only receives a
                // success value.
                continuation.resumeWith(value)
                return kotlincore.Unit.INSTANCE
            }

            // Arity 1 turns table changes into emissions. It first runs optional setup on a
            // database context (labels 1 and 2), then registers an emitter with connection.i
            // (label 3). first is the connection, second the IntArray of tables, third the table
            // names and receiver the FlowCollector.
            1 -> {
                val tables = second as IntArray
                val connection = first as n1
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var collector: FlowCollector? = null

                run prepare@{
                    val context: Any?
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label != 3) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                // Label 3 has no normal completion: even a successful resume
                                // raises KotlinNothingValueException. Either way
                                // connection.h.b(tables) runs and the error propagates.
                                try {
                                    StdlibSupport.throwOnFailure(result)
                                    throw KotlinNothingValueException()
                                } catch (error: Throwable) {
                                    connection.h.b(tables)
                                    throw error
                                }
                            }
                            collector = this.receiver as FlowCollector?
                            StdlibSupport.throwOnFailure(result)
                            return@prepare
                        }
                        collector = this.receiver as FlowCollector?
                        StdlibSupport.throwOnFailure(result)
                        context = result
                    } else {
                        StdlibSupport.throwOnFailure(result)
                        collector = this.receiver as FlowCollector?
                        if (!connection.h.a(tables)) {
                            return@prepare
                        }
                        // Reached only when connection.h.a(tables) returned true. Otherwise the
                        // setup is skipped and control jumps straight to registering the emitter.
                        val database: InternalDatabase_Impl = connection.a_3
                        this.receiver = collector
                        label = 1
                        // Looks up the coroutine context for the database, passing false. If the
                        // lookup suspends, the collector is kept in receiver through label 1.
                        context = RoomCoroutineContexts.coroutineContextFor(database, false, this)
                        if (context === suspended) {
                            return suspended
                        }
                    }
                    val transactionContext = context as CoroutineContext
                    // e1_2 runs inside that context at label 2, and registration starts only after
                    // it completes.
                    val setup = e1_2(connection, null, 0)
                    this.receiver = collector
                    label = 2
                    if (Builders.withContext(transactionContext, setup, this) === suspended) {
                        return suspended
                    }
                }

                // Only the registration stage is wrapped, so a failure here calls
                // connection.h.b(tables) before propagating.
                try {
                    val lastTables = Ref.ObjectRef<Any?>()
                    val observer = connection.i
                    // lastTables starts empty and is shared with g1_2, together with the
                    // collector, table names and tables. receiver is cleared because the collector
                    // now lives in the emitter.
                    val emitter = g1_2(lastTables, collector, third as Array<String>, tables)
                    this.receiver = null
                    label = 3
                    // The return value of observer.p is ignored and COROUTINE_SUSPENDED is
                    // returned. Any later resume, success or failure, is turned into an exception
                    // by label 3.
                    observer.p(emitter, this)
                    return suspended
                } catch (error: Throwable) {
                    connection.h.b(tables)
                    throw error
                }
            }

            // Arity 2 runs a back handler: first is the BackCallback, second the onBack function
            // that takes a progress flow, and third the event source. A disabled callback returns
            // at once without calling onBack.
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val isCollected: Ref.BooleanRef
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    isCollected = this.receiver as Ref.BooleanRef
                    StdlibSupport.throwOnFailure(result)
                } else {
                    StdlibSupport.throwOnFailure(result)
                    if (!(first as BackCallback).isEnabled) {
                        return kotlincore.Unit.INSTANCE
                    }

                    isCollected = Ref.BooleanRef()
                    val onBack = second as Function2
                    val events = (third as BackEventInstance).channel
                    // Exposes the event channel as a flow, with true as its second argument. It
                    // then attaches MarkCollected, which is given the shared isCollected flag.
                    val eventFlow = ChannelAsFlow(events, true)
                    val progress = FlowWithAction(eventFlow, MarkCollected(isCollected, null))

                    this.receiver = isCollected
                    label = 1
                    // isCollected is spilled into receiver so the check below sees the same flag
                    // after onBack resumes.
                    if (onBack.invoke(progress, this) === suspended) {
                        return suspended
                    }
                }
                // onBack must have collected the progress flow by the time it returns. A handler
                // that only returns leaves the flag false and gets this IllegalStateException.
                if (!isCollected.element) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                return kotlincore.Unit.INSTANCE
            }

            // Arity 3 settles a SeekableTransitionState on the target. If the state is not at the
            // target yet, animateTo runs at label 1. If it already is, the fraction is animated
            // back to 0 at label 2. Both resumes just return Unit.
            3 -> {
                val target = second as TransitionTarget
                val state = first as SeekableTransitionState<*>
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibSupport.throwOnFailure(result)
                } else {
                    StdlibSupport.throwOnFailure(result)
                    val scope = this.receiver as CoroutineScope
                    if (state.currentState != target) {
                        label = 1
                        if (SeekableTransitionState.`animateTo$default`(
                                state,
                                target,
                                null,
                                this,
                                2,
                                null
                            ) === suspended
                        ) {
                            return suspended
                        }
                    } else {
                        // Total duration in whole milliseconds, from integer division of
                        // nanoseconds; for example, 300,000,000 ns gives 300.
                        val duration = (third as Transition<*>).totalDurationNanos / 1000000
                        val fraction = state.fraction
                        // The tween length scales with how far the seek has progressed: fraction
                        // 0.5 of 300 ms gives a 150 ms tween, and fraction 0 gives 0 ms.
                        val animationSpec: TweenSpec<*> = AnimationSpecKt.`tween$default`(
                            (state.fraction * duration).toInt(),
                            0,
                            null,
                            6,
                            null
                        )
                        // b_2 receives the scope, state, target and 5, and is passed as the
                        // per-frame block of animate.
                        val updateBlock = androidx.compose.foundation.lazy.staggeredgrid.b_2(
                            scope,
                            state,
                            target,
                            5
                        )
                        label = 2
                        // Animates from the current fraction to 0.0 with zero initial velocity,
                        // using the tween above.
                        if (SuspendAnimationKt.`animate$default`(
                                fraction,
                                0.0f,
                                0.0f,
                                animationSpec,
                                updateBlock,
                                this,
                                4,
                                null
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                }
                return kotlincore.Unit.INSTANCE
            }

            // Arity 4 encodes content. encoder.encode produces a channel from the target channel
            // (third) and the receiver scope's context, and the content writer then writes into
            // it. first holds that channel across the label-1 suspension.
            4 -> {
                val encoded = second as EncodedContent
                val scope = this.receiver as CoroutineScope?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var channel: io.ktor.utils.io.k0_2? = null

                run writing@{
                    var failure: Throwable? = null
                    if (label != 0) {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        channel = first as io.ktor.utils.io.k0_2?
                        try {
                            StdlibSupport.throwOnFailure(result)
                            return@writing
                        } catch (error: Throwable) {
                            failure = error
                        }
                    } else {
                        StdlibSupport.throwOnFailure(result)
                        // scope is the receiver set by create; the !! requires invoke to have been
                        // given a non-null scope.
                        channel = encoded.encoder.encode(third as io.ktor.utils.io.k0_2?, scope!!.coroutineContext)
                        try {
                            val writer = encoded.writer
                            this.receiver = null
                            this.first = channel
                            this.label = 1
                            // A suspended write resumes at label 1, where a failure is captured
                            // just like an immediate throw.
                            if (writer.writeTo(channel, this) === suspended) {
                                return suspended
                            }
                            return@writing
                        } catch (error: Throwable) {
                            failure = error
                        }
                    }
                    // On failure, n0_2.f receives the channel and the cause, and then the failure
                    // is rethrown. n0_2.e(channel) runs in the finally block in both cases.
                    try {
                        io.ktor.utils.io.n0_2.f(channel, failure)
                        throw failure!!
                    } finally {
                        io.ktor.utils.io.n0_2.e(channel)
                    }
                }
                // Both the immediate and the resumed successful write finish here with
                // n0_2.e(channel) before returning Unit.
                io.ktor.utils.io.n0_2.e(channel)
                return kotlincore.Unit.INSTANCE
            }

            // Arity 5 handles one receive outcome for a flow that keeps the latest value in a
            // shared Ref. second is that Ref, third the FlowCollector and receiver the
            // ChannelResult from invoke. first only carries the Ref across the emit suspension.
            5 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val lastValue: Ref.ObjectRef<Any?>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    lastValue = first as Ref.ObjectRef<Any?>
                    StdlibSupport.throwOnFailure(result)
                    // Resume after the flush emit: the Ref is marked DONE, the same as on the path
                    // without suspension.
                    lastValue.element = NullSurrogates.DONE
                } else {
                    StdlibSupport.throwOnFailure(result)
                    val value = (this.receiver as ChannelResult).holder
                    lastValue = second as Ref.ObjectRef<Any?>
                    // A successful value replaces the stored one, and the body returns Unit
                    // without emitting.
                    val failed = value is ChannelResultFailed
                    if (!failed) {
                        lastValue.element = value
                    }
                    val collector = third as FlowCollector
                    if (failed) {
                        val closed = if (value is ChannelResultClosed) value else null
                        val cause = closed?.cause
                        // A closed result that carries a cause rethrows that cause at once, and
                        // the stored value is never emitted.
                        if (cause != null) {
                            throw cause
                        }
                        // A failed result without a cause flushes the stored value. A stored "x"
                        // emits "x", a stored NullSurrogates.NULL emits null, and an empty Ref
                        // (null element) emits nothing.
                        val last = lastValue.element
                        if (last != null) {
                            val emitted = if (last !== NullSurrogates.NULL) last else null
                            this.receiver = value
                            this.first = lastValue
                            this.label = 1
                            if (collector.emit(emitted, this) === suspended) {
                                return suspended
                            }
                        }
                        // The Ref becomes DONE whether or not anything was emitted.
                        lastValue.element = NullSurrogates.DONE
                    }
                }
                return kotlincore.Unit.INSTANCE
            }

            // Arity 6 reacts to one SharingCommand by its ordinal. Ordinal 0 collects the upstream
            // flow (first) into the sink (second) for as long as collection runs. Ordinal 1 does
            // nothing. Ordinal 2 resets the replay cache, or emits the initial value (third) if
            // there is one. Any other ordinal throws NoWhenBranchMatchedException.
            6 -> {
                val collector = second as SharedFlowSink
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    StdlibSupport.throwOnFailure(result)
                } else {
                    StdlibSupport.throwOnFailure(result)
                    // receiver is the command value handed to this action by collectLatest in the
                    // arity-7 body.
                    val ordinal = (this.receiver as SharingCommand).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            val noValue: Symbol = FlowOperators.NO_VALUE
                            val initialValue = third
                            // NO_VALUE means no initial value was supplied, so the replay cache is
                            // cleared. Otherwise tryEmit is called with the initial value instead,
                            // for example 0.
                            if (initialValue === noValue) {
                                collector.resetReplayCache()
                                return kotlincore.Unit.INSTANCE
                            }
                            collector.tryEmit(initialValue)
                        }
                    } else {
                        // Only ordinal 0 can suspend, so label 1 is the only resume point.
                        label = 1
                        if ((first as Flow).collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return kotlincore.Unit.INSTANCE
            }

            // Arity 7 starts sharing the upstream flow (second) into the sink (third), following
            // the SharingStarted in first. Labels 1 to 4 mark, in order, the eager collect, the
            // wait on subscriptionCount, the collect after that wait and the command-driven
            // collect.
            7 -> {
                val collector = second as Flow
                val collectFrom = third as SharedFlowSink
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        StdlibSupport.throwOnFailure(result)
                        return kotlincore.Unit.INSTANCE
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        StdlibSupport.throwOnFailure(result)
                        return kotlincore.Unit.INSTANCE
                    }
                    StdlibSupport.throwOnFailure(result)
                } else {
                    StdlibSupport.throwOnFailure(result)
                    val started = this.first as SharingStarted
                    // EAGERLY collects immediately without consulting subscriptionCount.
                    if (started === SharingStartedModes.EAGERLY) {
                        label = 1
                        if (collector.collect(collectFrom, this) === suspended) {
                            return suspended
                        }
                        return kotlincore.Unit.INSTANCE
                    }
                    if (started !== SharingStartedModes.LAZILY) {
                        // Any strategy other than EAGERLY and LAZILY is driven by commands derived
                        // from the sink's subscriptionCount. distinctUntilChanged drops repeats,
                        // so two consecutive identical commands do not restart collection.
                        val commands: Flow = FlowOperators.distinctUntilChanged(
                            started.command(collectFrom.subscriptionCount())
                        )
                        // Each command runs in an arity-6 action built from the upstream, the sink
                        // and this instance's receiver as the initial value. collectLatest cancels
                        // the action for the previous command when a new command arrives.
                        val action = o0_2(collector, collectFrom, receiver, null, 6)
                        label = 4
                        if (FlowOperators.collectLatest(commands, action, this) === suspended) {
                            return suspended
                        }
                        return kotlincore.Unit.INSTANCE
                    }
                    // LAZILY waits for the first subscriptionCount value that the SharingLambda
                    // predicate accepts, then falls through to the collect at label 3.
                    val handle: SubscriptionCountFlow = collectFrom.subscriptionCount()
                    val hasSubscribers = SharingLambda(2, 1, null)
                    label = 2
                    if (FlowOperators.first(handle, hasSubscribers, this) === suspended) {
                        return suspended
                    }
                }
                // Reached only after the LAZILY wait, either directly or on resume at label 2.
                label = 3
                if (collector.collect(collectFrom, this) === suspended) {
                    return suspended
                }
                return kotlincore.Unit.INSTANCE
            }

            // Arity 8 runs a selector manager: it opens a selector, publishes it and processes the
            // mailbox until processing returns. Then, whether processing finished or failed, it
            // marks the manager closed, closes the mailbox, clears the selector, cancels
            // suspensions, fails queued interests and closes the selector.
            8 -> {
                var manager = third as SelectorManager
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var selector: AbstractSelector? = null
                var failure: Throwable? = null

                run closing@{
                    var current: AbstractSelector? = null
                    run cleanup@{
                        run completed@{
                            var processFailure: Throwable? = null
                            run failed@{
                                if (label == 0) {
                                    StdlibSupport.throwOnFailure(result)
                                    // A null selector from the provider is rejected before
                                    // setSelector ever sees it.
                                    current = manager.provider.openSelector()
                                    if (current == null) {
                                        throw IllegalStateException("openSelector() = null")
                                    }
                                    SelectorManager.setSelector(manager, current)
                                    val processed: Any?
                                    try {
                                        val mailbox = manager.mailbox
                                        this.receiver = current
                                        this.first = manager
                                        this.second = current
                                        this.label = 1
                                        // current, manager and the selector are spilled into
                                        // second, first and receiver so the cleanup below can use
                                        // them after a resume at label 1.
                                        processed = SelectorManager.process(manager, mailbox, current, this)
                                    } catch (error: Throwable) {
                                        processFailure = error
                                        selector = current
                                        return@failed
                                    }
                                    if (processed === suspended) {
                                        return suspended
                                    }
                                    selector = current
                                    return@completed
                                }
                                if (label != 1) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                // Resume at label 1 restores the spilled values. A failed result
                                // becomes processFailure and takes the failure path.
                                current = this.second as AbstractSelector?
                                manager = this.first as SelectorManager
                                selector = this.receiver as AbstractSelector?
                                try {
                                    StdlibSupport.throwOnFailure(result)
                                    return@completed
                                } catch (error: Throwable) {
                                    processFailure = error
                                }
                            }
                            // The selector loop failed: close everything and fail pending suspensions.
                            try {
                                // The processing cause is passed to pending suspensions here. If
                                // this first attempt throws, the retry below runs with the
                                // selector cleared and no cause.
                                SelectorManager.markClosed(manager)
                                manager.mailbox.close()
                                SelectorManager.cancelAllSuspensions(current, processFailure)
                            } catch (error: Throwable) {
                                // Whatever happens in this retry, failure ends up set: either to
                                // an error thrown by the retried steps or to the original error,
                                // which is rethrown at its end.
                                try {
                                    SelectorManager.markClosed(manager)
                                    manager.mailbox.close()
                                    SelectorManager.setSelector(manager, null)
                                    SelectorManager.cancelAllSuspensions(current, null)
                                    throw error
                                } catch (nested: Throwable) {
                                    failure = nested
                                    return@closing
                                }
                            }
                            // The failure path then runs markClosed and mailbox.close again and
                            // joins the shared cleanup.
                            try {
                                SelectorManager.markClosed(manager)
                                manager.mailbox.close()
                                return@cleanup
                            } catch (error: Throwable) {
                                failure = error
                                return@closing
                            }
                        }
                        // Normal completion of process closes the manager and its mailbox here,
                        // before the shared cleanup.
                        try {
                            SelectorManager.markClosed(manager)
                            manager.mailbox.close()
                        } catch (error: Throwable) {
                            failure = error
                            return@closing
                        }
                    }
                    // Shared cleanup: clears the selector and cancels suspensions without a cause.
                    // It then drains the mailbox, failing each remaining interest with a
                    // ClosedSendChannelException until removeFirstOrNull returns null.
                    try {
                        SelectorManager.setSelector(manager, null)
                        SelectorManager.cancelAllSuspensions(current, null)
                        while (true) {
                            val interest = manager.mailbox.removeFirstOrNull() as Selectable? ?: break
                            SelectorManager.failInterest(
                                interest,
                                ClosedSendChannelException("Failed to apply interest: selector closed")
                            )
                        }
                    } catch (error: Throwable) {
                        failure = error
                        return@closing
                    }
                    // On success the selector is closed with no cause and the body returns Unit.
                    StdlibSupport.closeFinally(selector, null)
                    return kotlincore.Unit.INSTANCE
                }
                // Any error from the cleanup steps ends here: it is rethrown, and the finally
                // block still closes the selector, passing that error along.
                try {
                    throw failure!!
                } finally {
                    StdlibSupport.closeFinally(selector, failure)
                }
            }

            // Arity 9 reads TLS handshake messages and sends each one to the producer channel.
            // readHandshakeStep chooses where the loop continues: 0 receives the next record, 1
            // checks a received record, and 2, after a send, stops if that handshake was Finished.
            // Labels 1 and 2 resume into steps 1 and 2.
            9 -> {
                val session = third as TlsClientSession
                val scope = this.receiver as ProducerScope?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

                var handshake: TlsHandshake? = null
                var packet: Source? = null
                var received: Any? = null
                var readHandshakeStep: Int
                // On resume at label 2, the spilled packet and handshake are read back from first
                // and second. At label 1 the received record arrives as the result.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        handshake = this.second as TlsHandshake?
                        packet = this.first as Source?
                        StdlibSupport.throwOnFailure(result)
                        readHandshakeStep = 2
                    } else {
                        StdlibSupport.throwOnFailure(result)
                        received = result
                        readHandshakeStep = 1
                    }
                } else {
                    StdlibSupport.throwOnFailure(result)
                    readHandshakeStep = 0
                }

                records@ while (true) {
                    when (readHandshakeStep) {
                        0 -> {
                            // first and second are cleared because no packet or handshake is
                            // pending while waiting for a record.
                            val input = session.input
                            this.receiver = scope
                            this.first = null
                            this.second = null
                            this.label = 1
                            received = input.channel.receive(this)
                            if (received === suspended) {
                                return suspended
                            }
                            readHandshakeStep = 1
                            continue@records
                        }

                        1 -> {
                            val record = received as TlsRecord
                            val recordType = record.type
                            packet = record.packet
                            // A record of any type other than Handshake closes its packet and
                            // aborts with an IllegalStateException that names the type.
                            if (recordType !== TlsRecordType.Handshake) {
                                packet!!.close()
                                throw IllegalStateException("TLS handshake expected, got " + record.type)
                            }
                        }

                        else -> {
                            // Ends the producer once Finished has been sent, closing the record
                            // packet that carried it.
                            if (handshake!!.type === TlsHandshakeType.Finished) {
                                packet!!.close()
                                return kotlincore.Unit.INSTANCE
                            }
                        }
                    }

                    while (true) {
                        // One record may carry several handshake messages, and each pass reads one
                        // of them. An exhausted packet sends control back to step 0 for the next
                        // record.
                        if (packet!!.exhausted()) {
                            readHandshakeStep = 0
                            continue@records
                        }
                        // The handshake starts as an empty HelloRequest and is overwritten once
                        // the header has been parsed.
                        handshake = TlsHandshake()
                        val helloRequest = TlsHandshakeType.HelloRequest
                        handshake.type = helloRequest
                        handshake.packet = Packets.EMPTY

                        // High byte is the handshake type, the low three bytes the body length.
                        val header = packet.readInt()
                        // For example, header 0x02000030 gives typeCode 0x02 and a body length of
                        // 0x30, which is 48 bytes. ushr keeps the code between 0 and 255 even when
                        // the top bit is set.
                        val typeCode = header ushr 24
                        val type: TlsHandshakeType? = if (typeCode >= 0 && typeCode < 256) {
                            TlsHandshakeType.byCode[typeCode]
                        } else {
                            null
                        }
                        if (type == null) {
                            throw IllegalArgumentException(
                                androidx.media3.exoplayer.audio.i_2.h(typeCode, "Invalid TLS handshake type code: ")
                            )
                        }
                        handshake.type = type

                        val body = Buffer()
                        // Reads exactly the body length given by the header from the record and
                        // copies it into a new Buffer, which becomes the handshake packet.
                        val bytes = SourceReading.readByteArray(packet, header and 0xffffff)
                        Packets.writeFully(body, bytes, 0, bytes.size)
                        handshake.packet = body

                        val handshakeType = handshake.type
                        // HelloRequest messages are neither digested nor sent; the inner loop
                        // moves straight on to the next message in the record.
                        if (handshakeType !== helloRequest) {
                            if (handshakeType !== TlsHandshakeType.Finished) {
                                // Every message except HelloRequest and Finished is added to the
                                // session digest. The digest input is rebuilt with
                                // writeHandshakeHeader plus a copy() of the body. Finished is sent
                                // but left out of the digest.
                                val digest = session.digest
                                val digestedType = handshake.type
                                if (digestedType === helloRequest) {
                                    throw IllegalStateException("Check failed.")
                                }
                                val digestPacket = Buffer()
                                TlsRecordIO.writeHandshakeHeader(
                                    digestPacket,
                                    digestedType,
                                    Packets.remaining(handshake.packet).toInt()
                                )
                                if (Packets.remaining(handshake.packet) > 0L) {
                                    val handshakePacket = handshake.packet
                                    Packets.writePacket(digestPacket, handshakePacket.copy())
                                }
                                DigestSupport.update(digest, digestPacket)
                            }

                            // scope must be a ProducerCoroutine. packet and handshake are spilled
                            // so that a suspended send can resume at step 2.
                            val producer: ChannelCoroutine = scope as ProducerCoroutine
                            this.receiver = scope
                            this.first = packet
                            this.second = handshake
                            this.label = 2
                            // A suspended send breaks out to return COROUTINE_SUSPENDED. A send
                            // that completes at once continues straight to step 2.
                            if (producer.channel.send(handshake, this) === suspended) {
                                break
                            }
                            readHandshakeStep = 2
                            continue@records
                        }
                    }
                    return suspended
                }
            }

            else -> {
                // Arity 10 writes outgoing records. It iterates the actor's channel, passes each
                // record through the session cipher once useCipher is set, and writes it to the
                // output channel (third). Label 1 resumes hasNext and label 2 resumes a write.
                val session = second as TlsClientSession
                val scope = this.receiver as ActorScope?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var failure: Throwable? = null

                run reading@{
                    val iterator: ChannelIterator
                    var hasNext: Any? = null
                    var readApplicationRecord = 0
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            iterator = this.first as ChannelIterator
                            try {
                                StdlibSupport.throwOnFailure(result)
                                readApplicationRecord = 0
                            } catch (error: Throwable) {
                                failure = error
                                return@reading
                            }
                        } else {
                            iterator = this.first as ChannelIterator
                            StdlibSupport.throwOnFailure(result)
                            hasNext = result
                            readApplicationRecord = 1
                        }
                    } else {
                        StdlibSupport.throwOnFailure(result)
                        val coroutine = scope as ChannelCoroutine
                        // A fresh iterator over the actor's own channel; it is spilled into first
                        // at each suspension.
                        iterator = ChannelIterator(coroutine.channel)
                        readApplicationRecord = 0
                    }

                    while (true) {
                        // readApplicationRecord 1 means a hasNext answer is waiting in hasNext; 0
                        // means the next step is to ask for one.
                        if (readApplicationRecord != 0) {
                            // A false answer from hasNext ends the loop normally and returns
                            // without cancelling the channel.
                            if (!(hasNext as Boolean)) {
                                return kotlincore.Unit.INSTANCE
                            }
                            val rawRecord = iterator.next() as TlsRecord
                            try {
                                val record = if (session.useCipher) {
                                    (session.cipher.value as RecordCipher).encrypt(rawRecord)
                                } else {
                                    rawRecord
                                }
                                // The flag is raised only after this record has been chosen, so it
                                // affects later records only. For example, Handshake,
                                // ChangeCipherSpec, Finished with the cipher off sends the first
                                // two as they are and encrypts Finished.
                                if (rawRecord.type === TlsRecordType.ChangeCipherSpec) {
                                    session.useCipher = true
                                }
                                val output = third as io.ktor.utils.io.k0_2
                                this.receiver = scope
                                this.first = iterator
                                this.label = 2
                                if (TlsRecordIO.writeRecord(output, record, this) === suspended) {
                                    return suspended
                                }
                                readApplicationRecord = 0
                            } catch (error: Throwable) {
                                // Errors from encryption or writing, including a failed write
                                // resumed at label 2, stop the loop and lead to the cancellation
                                // below.
                                failure = error
                                break
                            }
                        } else {
                            this.receiver = scope
                            this.first = iterator
                            this.label = 1
                            hasNext = iterator.hasNext(this)
                            if (hasNext === suspended) {
                                return suspended
                            }
                            readApplicationRecord = 1
                        }
                    }
                }

                // After an error, the actor's channel is cancelled with the captured failure as
                // the cause.
                val channel: ReceiveChannel = scope as ChannelCoroutine
                channel.cancel(failure)
                return kotlincore.Unit.INSTANCE
            }
        }
    }
}
